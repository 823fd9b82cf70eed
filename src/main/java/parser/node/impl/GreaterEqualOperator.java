/*
 * Compares two numbers by value through Arithmetic.compare and gives a Boolean; a decimal on
 * either side makes both compare as doubles.
 */
package parser.node.impl;

import json.template.expr.math.ops.Arithmetic;
import parser.token.BinaryOperator;

/**
 * 大於等於節點
 */
public class GreaterEqualOperator extends NumberOperatorNode {

	public GreaterEqualOperator() {
		super(BinaryOperator.GT_EQ);
	}

	@Override
	protected Object apply(Number leftValue, Number rightValue) {
		return Arithmetic.compare(leftValue, rightValue) >= 0;
	}
}
