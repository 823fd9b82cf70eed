/*
 * Bare operator token. Its kind is the operator itself. It cannot be evaluated, and evaluate
 * throws UnsupportedOperationException.
 */
package parser.node.impl;

import java.util.Map;

import org.json.JSONObject;

import parser.node.Node;
import parser.token.BinaryOperator;
import parser.token.TokenKind;

/**
 * 運算子節點
 */
public class OperatorNode implements Node {
	
	private final BinaryOperator operator;

	public OperatorNode(final BinaryOperator op) {
		operator = op;
	}

	@Override
	public String toSource() {
		return operator.getSymbol();
	}

	@Override
	public Object evaluate(Map<String, JSONObject> variables) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public String toString() {
		return toSource();
	}

	@Override
	public TokenKind getKind() {
		return operator;
	}
}
