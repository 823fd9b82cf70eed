package runtime.reflect;

/**
 * A reference to a class at runtime.
 */
public interface ClassHandle {
}
