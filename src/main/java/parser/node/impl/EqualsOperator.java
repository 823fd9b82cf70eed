/*
 * Tests equality of any two values and always evaluates both sides, unlike NumberOperatorNode,
 * which skips the right side when the left is null.
 */
package parser.node.impl;

import java.util.Map;

import org.json.JSONObject;

import json.template.expr.math.ops.NumberEquality;
import parser.token.BinaryOperator;

/**
 * 相等節點
 */
public class EqualsOperator extends BinaryOperatorNode {

	public EqualsOperator() {
		super(BinaryOperator.EQ);
	}

	@Override
	public Object evaluate(Map<String, JSONObject> variables) {
		// Null equals only another null; numbers compare by value.
		Object leftValue = left.evaluate(variables);
		Object rightValue = right.evaluate(variables);
		if (leftValue == null || rightValue == null) {
			return leftValue == rightValue;
		}
		if (leftValue instanceof Number && rightValue instanceof Number) {
			return NumberEquality.areEqual((Number) leftValue, (Number) rightValue);
		}
		// Other values use equals, so a String never equals a Number: "1" == 1 is false.
		return leftValue.equals(rightValue);
	}
}
