package json.template;

/**
 * The engine's one exception: malformed expression text, or a call to an unknown function.
 */
public class ExpressionException extends RuntimeException {

  public ExpressionException(String message, String detail) {
    // Example: "Unknown function: max".
    super(message + ": " + detail);
  }

  public ExpressionException(String expression, Exception cause) {
    super("Invalid expression: " + expression, cause);
  }
}
