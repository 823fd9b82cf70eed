/*
 * Static entry points that forward to ContinuationSupport.wrap and IntrinsicsBase.suspendedMarker,
 * adding no logic of their own.
 */
package runtime.coroutine.intrinsics;

import runtime.coroutine.Continuation;

public final class IntrinsicsKt extends IntrinsicsBase {
    public static <T> Continuation<T> identityOf(Continuation<? super T> continuation) {
        return ContinuationSupport.wrap(continuation);
    }

    public static Object getSuspendedMarker() {
        return IntrinsicsBase.suspendedMarker();
    }
}
