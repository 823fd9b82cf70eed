/*
 * Picks a ReflectionFactory once, at class load, and forwards rendering to it. It prefers an
 * implementation class looked up by name and falls back to a plain ReflectionFactory.
 */
package app.reflect;

import runtime.reflect.ClassHandle;

public class ReflectionBridge {
    private static final ReflectionFactory factory;
    private static final ClassHandle[] emptyArray;

    static {
        ReflectionFactory factory1 = null;
        try {
            Class<?> clazz = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl");
            factory1 = (ReflectionFactory) clazz.newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {
        }
        // Reached when the named class is missing, can't be instantiated, or isn't a
        // ReflectionFactory.
        if (factory1 == null) {
            factory1 = new ReflectionFactory();
        }
        factory = factory1;
        emptyArray = new ClassHandle[0];
    }

    public static String createKClass(FunctionBase function) {
        return factory.renderToString(function);
    }
}
