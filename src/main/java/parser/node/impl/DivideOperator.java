/*
 * Divides with Arithmetic: two whole operands give truncated division, so 7/2 is 3, and a whole
 * zero divisor throws ArithmeticException.
 */
package parser.node.impl;

import json.template.expr.math.ops.Arithmetic;
import parser.token.BinaryOperator;

/**
 * 除法節點
 */
public class DivideOperator extends NumberOperatorNode {

	public DivideOperator() {
		super(BinaryOperator.DIVISION);
	}

	@Override
	protected Object apply(Number leftValue, Number rightValue) {
		return Arithmetic.calculate('/', leftValue, rightValue);
	}
}
