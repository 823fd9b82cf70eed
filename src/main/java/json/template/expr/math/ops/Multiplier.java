/*
 * Multiplies by Arithmetic's rules; two Integers give an Integer, wrapping on overflow.
 */
package json.template.expr.math.ops;

public final class Multiplier {

  private Multiplier() {
  }

  public static Number multiply(Number a, Number b) {
    return Arithmetic.calculate('*', a, b);
  }
}
