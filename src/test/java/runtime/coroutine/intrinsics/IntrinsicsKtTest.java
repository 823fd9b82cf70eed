/*
 * Checks that IntrinsicsKt.identityOf returns the very continuation it is given, and that
 * getSuspendedMarker returns one non-null object, the same one on every call.
 */
package runtime.coroutine.intrinsics;

import static org.junit.Assert.*;

import org.junit.Test;
import runtime.coroutine.Continuation;

public class IntrinsicsKtTest {
    @Test
    public void identityOfAndTheOneSuspendedMarker() {
        Continuation<String> c = new Continuation<String>() {};
        assertSame(c, IntrinsicsKt.identityOf(c));
        assertNotNull(IntrinsicsKt.getSuspendedMarker());
        assertSame(IntrinsicsKt.getSuspendedMarker(), IntrinsicsKt.getSuspendedMarker());
    }
}
