package runtime.coroutine.intrinsics;

import runtime.coroutine.Continuation;

final class ContinuationSupport {

    private ContinuationSupport() {
    }

    /**
     * Hands back the continuation itself, typed for the value it is resumed with.
     */
    @SuppressWarnings("unchecked")
    static <T> Continuation<T> wrap(Continuation<? super T> continuation) {
        // An unchecked cast only; the same object comes back.
        return (Continuation<T>) continuation;
    }
}
