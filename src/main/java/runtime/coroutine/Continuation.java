package runtime.coroutine;

/**
 * The rest of a suspended computation, resumed with a value of type T.
 */
public interface Continuation<T> {
}
