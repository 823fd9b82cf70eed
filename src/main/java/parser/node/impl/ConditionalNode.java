/*
 * Evaluates a conditional expression. Only the branch picked by the condition is evaluated, and a
 * null condition short-circuits to null.
 */
package parser.node.impl;

import java.util.Map;

import org.json.JSONObject;

import parser.node.Node;
import parser.node.TernaryNode;
import parser.token.TokenKind;
import parser.token.ValueKind;

/**
 * 三元運算子節點
 */
public class ConditionalNode implements TernaryNode {
	
	private Node condition;
	
	private Node thenBranch;
	
	private Node elseBranch;
	
	public void setElseBranch(final Node node) {
		elseBranch = node;
	}

	public void setThenBranch(final Node node) {
		thenBranch = node;
	}

	public void setCondition(final Node node) {
		condition = node;
	}

	@Override
	public String toSource() {
		StringBuilder result = new StringBuilder();
		// Prints without spaces: condition x, then y and else z gives "x?y:z".
		result.append(condition.toSource()).append("?");
		result.append(thenBranch.toSource()).append(":");
		result.append(elseBranch.toSource());
		return result.toString();
	}

	@Override
	public Object evaluate(Map<String, JSONObject> variables) {
		Object conditionResult = condition.evaluate(variables);
		// Neither branch is evaluated when the condition is null.
		if (conditionResult == null) { return null; }
		// A condition value that is not a Boolean throws ClassCastException here.
		if ((Boolean) conditionResult) {
			return thenBranch.evaluate(variables);
		} else {
			return elseBranch.evaluate(variables);
		}
	}
	
	public String toString() {
		return toSource();
	}

	@Override
	public TokenKind getKind() {
		return ValueKind.OPERATOR_RESULT;
	}
}
