/*
 * Remainder by Arithmetic's rules; Java's % keeps the left sign, so -7 % 3 is -1.
 */
package parser.node.impl;

import json.template.expr.math.ops.Arithmetic;
import parser.token.BinaryOperator;

/**
 * 餘數節點
 */
public class ModOperator extends NumberOperatorNode {

	public ModOperator() {
		super(BinaryOperator.MOD);
	}

	@Override
	protected Object apply(Number leftValue, Number rightValue) {
		return Arithmetic.calculate('%', leftValue, rightValue);
	}
}
