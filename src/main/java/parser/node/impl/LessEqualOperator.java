/*
 * Gives true when the left number is not larger; a Long and an Integer compare as longs, so 3L <=
 * 3 is true.
 */
package parser.node.impl;

import json.template.expr.math.ops.Arithmetic;
import parser.token.BinaryOperator;

/**
 * 小於等於節點
 */
public class LessEqualOperator extends NumberOperatorNode {

	public LessEqualOperator() {
		super(BinaryOperator.LT_EQ);
	}

	@Override
	protected Object apply(Number leftValue, Number rightValue) {
		return Arithmetic.compare(leftValue, rightValue) <= 0;
	}
}
