package runtime;

/**
 * Thrown where a value of type Nothing, which has no values, was reached.
 */
public class NothingValueException extends RuntimeException {
}
