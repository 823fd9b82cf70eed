/*
 * Multiplies its two numeric operands through Multiplier and passes BinaryOperator.MULTI to its
 * base constructor.
 */
package parser.node.impl;

import json.template.expr.math.ops.Multiplier;
import parser.token.BinaryOperator;

/**
 * 乘法節點
 */
public class MultiplyNode extends NumberOperatorNode {

	public MultiplyNode() {
		super(BinaryOperator.MULTI);
	}

	@Override
	protected Object apply(Number leftValue, Number rightValue) {
		return Multiplier.multiply(leftValue, rightValue);
	}
}
