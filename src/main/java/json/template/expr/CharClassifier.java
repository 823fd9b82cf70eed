/*
 * Classifies single chars for tokenizing: isDigit accepts only ASCII 0 to 9, while isLetter and
 * isWhitespace follow Unicode.
 */
package json.template.expr;

/**
 * Character classes that the parse handlers read tokens by.
 */
public final class CharClassifier {

  /**
   * Every character of each BinaryOperator symbol appears here.
   */
  private static final String OPERATOR_CHARS = "+-*/%<>=!&|?:";

  private CharClassifier() {
  }

  public static boolean isWhitespace(char c) {
    return Character.isWhitespace(c);
  }

  public static boolean isLetter(char c) {
    return Character.isLetter(c);
  }

  public static boolean isDigit(char c) {
    return c >= '0' && c <= '9';
  }

  public static boolean isOperatorChar(char c) {
    return OPERATOR_CHARS.indexOf(c) >= 0;
  }
}
