/*
 * Gives true when the left number is larger; 2 > 1.5 compares 2.0 with 1.5 as doubles.
 */
package parser.node.impl;

import json.template.expr.math.ops.Arithmetic;
import parser.token.BinaryOperator;

/**
 * 大於節點
 */
public class GreaterThanOperator extends NumberOperatorNode {

	public GreaterThanOperator() {
		super(BinaryOperator.GT);
	}

	@Override
	protected Object apply(Number leftValue, Number rightValue) {
		return Arithmetic.compare(leftValue, rightValue) > 0;
	}
}
