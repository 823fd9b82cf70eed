package json.template.expr.math.ops;

/**
 * Number arithmetic of the expression nodes: a Float or Double operand gives a Double, else a Long
 * operand gives a Long, else the result is an Integer.
 */
public final class Arithmetic {

  private Arithmetic() {
  }

  /**
   * Applies op, one of + - * / %.
   */
  public static Number calculate(char op, Number a, Number b) {
    if (isDecimal(a) || isDecimal(b)) {
      double x = toDouble(a);
      double y = toDouble(b);
      // Any op other than + - * / is taken as %.
      return op == '+' ? x + y : op == '-' ? x - y : op == '*' ? x * y : op == '/' ? x / y : x % y;
    }
    long x = a.longValue();
    long y = b.longValue();
    // Division truncates toward zero (7 / 2 = 3, -7 / 2 = -3); dividing by zero throws
    // ArithmeticException, where the double branch gives Infinity or NaN.
    long r = op == '+' ? x + y : op == '-' ? x - y : op == '*' ? x * y : op == '/' ? x / y : x % y;
    if (a instanceof Long || b instanceof Long) {
      return r;
    }
    // Narrowed to int, so 2147483647 + 1 gives -2147483648.
    return (int) r;
  }

  public static int compare(Number a, Number b) {
    if (isDecimal(a) || isDecimal(b)) {
      return Double.compare(toDouble(a), toDouble(b));
    }
    return Long.compare(a.longValue(), b.longValue());
  }

  private static boolean isDecimal(Number n) {
    return n instanceof Float || n instanceof Double;
  }

  // A Float literal such as 0.1 is read through its text, so that it equals the Double 0.1 of JSON.
  private static double toDouble(Number n) {
    // 0.1f.doubleValue() is 0.10000000149011612, but its text "0.1" parses to 0.1.
    return n instanceof Float ? Double.parseDouble(n.toString()) : n.doubleValue();
  }
}
