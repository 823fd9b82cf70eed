/*
 * Inequality test. Both sides are always evaluated, and nulls are handled before any value
 * comparison.
 */
package parser.node.impl;

import java.util.Map;

import org.json.JSONObject;

import json.template.expr.math.ops.NumberEquality;
import parser.token.BinaryOperator;

/**
 * 不相等節點
 */
public class NotEqualsNode extends BinaryOperatorNode {

	public NotEqualsNode() {
		super(BinaryOperator.NOT_EQ);
	}

	@Override
	public Object evaluate(Map<String, JSONObject> variables) {
		Object leftValue = left.evaluate(variables);
		Object rightValue = right.evaluate(variables);
		// Two nulls count as equal (false), and one null against a value counts as unequal (true).
		if (leftValue == null && rightValue == null) {
			return Boolean.FALSE;
		}
		if (leftValue == null && rightValue != null) {
			return Boolean.TRUE;
		}
		if (leftValue != null && rightValue == null) {
			return Boolean.TRUE;
		}
		// Two Numbers are compared through NumberEquality instead of equals, so their types need
		// not match.
		if (leftValue instanceof Number && rightValue instanceof Number) {
			return !NumberEquality.areEqual((Number) leftValue, (Number) rightValue);
		}
		return !leftValue.equals(rightValue);
	}
}
