package app.reflect;

/**
 * A function object; R is its return type.
 */
public interface FunctionBase<R> {
}
