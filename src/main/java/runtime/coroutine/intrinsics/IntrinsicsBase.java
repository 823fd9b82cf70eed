package runtime.coroutine.intrinsics;

public class IntrinsicsBase {
    /**
     * Recognised by identity; no other object equals it.
     */
    private static final Object SUSPENDED = new Object();

    /**
     * The one object that a suspending call returns when it suspends.
     */
    static Object suspendedMarker() {
        return SUSPENDED;
    }
}
