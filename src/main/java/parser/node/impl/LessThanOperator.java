/*
 * Gives a Boolean for left below right; a null on either side gives null, not false.
 */
package parser.node.impl;

import json.template.expr.math.ops.Arithmetic;
import parser.token.BinaryOperator;

/**
 * 小於節點
 */
public class LessThanOperator extends NumberOperatorNode {

	public LessThanOperator() {
		super(BinaryOperator.LT);
	}

	@Override
	protected Object apply(Number leftValue, Number rightValue) {
		return Arithmetic.compare(leftValue, rightValue) < 0;
	}
}
