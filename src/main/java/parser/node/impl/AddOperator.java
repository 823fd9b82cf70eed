/*
 * Adds two numbers with Arithmetic's widening; as a NumberOperatorNode, a null side gives null and
 * a non-number throws.
 */
package parser.node.impl;

import json.template.expr.math.ops.Arithmetic;
import parser.token.BinaryOperator;

/**
 * 加法節點
 */
public class AddOperator extends NumberOperatorNode {

	public AddOperator() {
		super(BinaryOperator.PLUS);
	}

	@Override
	protected Object apply(Number leftValue, Number rightValue) {
		return Arithmetic.calculate('+', leftValue, rightValue);
	}
}
