/*
 * Argument and state checks that throw exceptions whose stack traces begin at the caller instead
 * of inside this class. Most throwing paths build the exception and pass it through trimStackTrace
 * with this class's name, which drops every frame up to the last one belonging here.
 * requireNotNullParam reads a stack frame to name the calling method in its message.
 */
package app.reflect;

import runtime.NothingValueException;

import java.util.Arrays;

public class Preconditions {

    private Preconditions() {
    }

    public static void requireNotNullParam(Object parameter, String name) {
        if (parameter == null) {
            throwParamNull(name);
        }
    }

    /**
     * Null-safe equality: two nulls are equal, null never equals a non-null value, and otherwise
     * first.equals(second) decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            // Throws IllegalStateException with message followed by " must not be null", with
            // this class's own frames trimmed from the stack trace.
            throw trim(new IllegalStateException(message + " must not be null"));
        }
    }

    private static <T extends Throwable> T trim(T throwable) {
        return trimStackTrace(throwable, Preconditions.class.getName());
    }

    public static void throwReifiedOnly(int parameterId, String functionName) {
        throwReifiedMarker();
    }

    private static void throwParamNull(String parameterName) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // A fixed stack depth is read to name the method in the message, so adding or removing a
        // call level between here and requireNotNullParam changes which frame is reported.
        StackTraceElement caller = stackTrace[3];
        String className = caller.getClassName();
        String methodName = caller.getMethodName();
        throw trim(new IllegalArgumentException("Parameter specified as non-null is null: " +
                "method " + className + "." + methodName + ", parameter " + parameterName));
    }

    public static void throwReifiedMarker() {
        throwUnsupported("This function has a reified type parameter and thus " +
                "can only be inlined at compilation time, not called directly.");
    }

    public static void throwNothing() {
        throw trim(new NothingValueException());
    }

    /**
     * Keeps only the frames after the last one whose class matches className. Example: frames
     * [Preconditions.throwParamNull, Preconditions.requireNotNullParam, Caller.run] give a last
     * match at 1, leaving [Caller.run]. With no match, index stays -1 and the whole trace is kept.
     */
    static <T extends Throwable> T trimStackTrace(T e, String className) {
        final StackTraceElement[] stackTrace = e.getStackTrace();
        final int length = stackTrace.length;
        int index = -1;
        for (int i = 0; i < length; i++) {
            if (className.equals(stackTrace[i].getClassName())) {
                index = i;
            }
        }
        e.setStackTrace(Arrays.copyOfRange(stackTrace, index + 1, length));
        return e;
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }
}
