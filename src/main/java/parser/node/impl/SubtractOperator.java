/*
 * Subtracts right from left; two Integers are subtracted as longs and cast back to int, so
 * overflow wraps.
 */
package parser.node.impl;

import json.template.expr.math.ops.Arithmetic;
import parser.token.BinaryOperator;

/**
 * 減法節點
 */
public class SubtractOperator extends NumberOperatorNode {

	public SubtractOperator() {
		super(BinaryOperator.MINUS);
	}

	@Override
	protected Object apply(Number leftValue, Number rightValue) {
		return Arithmetic.calculate('-', leftValue, rightValue);
	}
}
