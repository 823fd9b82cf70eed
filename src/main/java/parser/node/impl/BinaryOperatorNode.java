/*
 * Base for two-operand nodes: it holds the operator and both operands and prints the source, while
 * each subclass supplies evaluate. The left and right operands must both be set before toSource is
 * called.
 */
package parser.node.impl;

import parser.node.Node;
import parser.token.BinaryOperator;
import parser.token.TokenKind;
import parser.token.ValueKind;

/**
 * 二元運算子
 */
public abstract class BinaryOperatorNode implements Node {

	protected Node left;
	
	protected Node right;
	
	protected BinaryOperator operator;
	
	protected BinaryOperatorNode(final BinaryOperator op) {
		operator = op;
	}
	
	public void setRight(final Node node) {
		right = node;
	}
	
	public void setLeft(final Node node) {
		left = node;
	}

	@Override
	public String toSource() {
		StringBuilder result = new StringBuilder();
		result.append(left.toSource());
		result.append(operator.getSymbol());
		result.append(right.toSource());
		return result.toString();
	}

	@Override
	public TokenKind getKind() {
		return ValueKind.OPERATOR_RESULT;
	}
	
	public String toString() {
		return toSource();
	}
}
