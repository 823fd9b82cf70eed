package app.reflect;

/**
 * Plain reflection, used when no richer factory is on the class path.
 */
public class ReflectionFactory {
    private static final String PREFIX = "app.reflect.";

    /**
     * Renders the first interface that the function object's class implements, with its type
     * arguments, for example "FunctionBase<java.lang.String>".
     */
    public String renderToString(FunctionBase<?> function) {
        // The class itself must declare an interface. Where it declares none, the array is empty
        // and index 0 throws.
        String result = function.getClass().getGenericInterfaces()[0].getTypeName();
        // Only the leading package is cut. For example,
        // "app.reflect.FunctionBase<java.lang.String>" becomes "FunctionBase<java.lang.String>".
        return result.startsWith(PREFIX) ? result.substring(PREFIX.length()) : result;
    }
}
