/*
 * Checks that the precondition helpers throw the expected exception types and messages, and that
 * the traces they throw start in the calling test code rather than inside Preconditions. It also
 * checks the reified-only and Nothing throws, and the type name that ReflectionBridge.createKClass
 * builds.
 */
package app.reflect;

import static org.junit.Assert.*;

import org.junit.Test;
import runtime.NothingValueException;

public class PreconditionsTest {
    /**
     * Returns the RuntimeException that r throws, and fails with an AssertionError if r returns
     * normally, so a check that should throw cannot pass silently.
     */
    static Throwable thrown(Runnable r) {
        try {
            r.run();
        } catch (RuntimeException e) {
            return e;
        }
        throw new AssertionError("nothing thrown");
    }

    static void needs(Object p) {
        Preconditions.requireNotNullParam(p, "p");
    }

    /**
     * Frame 0 must lie in this test class, not in Preconditions, so the trace points at the call
     * site.
     */
    static void assertCallerOnTop(Throwable e) {
        assertEquals(PreconditionsTest.class.getName(), e.getStackTrace()[0].getClassName());
    }

    @Test
    public void nullChecksThrowWithTheCallerOnTop() {
        Throwable e = thrown(() -> Preconditions.checkNotNull(null, "x"));
        assertTrue(e instanceof IllegalStateException);
        assertEquals("x must not be null", e.getMessage());
        assertCallerOnTop(e);
        // The message names the class and method that called requireNotNullParam, here needs, and
        // the parameter name it was given.
        e = thrown(() -> needs(null));
        assertTrue(e instanceof IllegalArgumentException);
        assertEquals("Parameter specified as non-null is null: method app.reflect.PreconditionsTest"
                + ".needs, parameter p", e.getMessage());
        assertEquals("needs", e.getStackTrace()[0].getMethodName());
        // Non-null values, even empty strings, pass without throwing.
        Preconditions.checkNotNull("", "x");
        needs("");
    }

    @Test
    public void reifiedAndNothingThrows() {
        assertTrue(thrown(() -> Preconditions.throwReifiedOnly(0, "f"))
                instanceof UnsupportedOperationException);
        Throwable e = thrown(() -> Preconditions.throwNothing());
        assertTrue(e instanceof NothingValueException);
        assertCallerOnTop(e);
    }

    @Test
    public void createKClassRendersTheFunctionType() {
        // The anonymous subclass keeps its type argument, so the rendered name includes
        // java.lang.String.
        assertEquals("FunctionBase<java.lang.String>",
                ReflectionBridge.createKClass(new FunctionBase<String>() {}));
    }
}
