package json.template.expr.math.ops;

/**
 * Equality by value, where Number.equals also requires the same boxed type.
 */
public final class NumberEquality {

  private NumberEquality() {
  }

  /**
   * Compares by value, so that an Integer and a Long, or 0.1 and 0.1f, are equal.
   */
  public static boolean areEqual(Number a, Number b) {
    return Arithmetic.compare(a, b) == 0;
  }
}
