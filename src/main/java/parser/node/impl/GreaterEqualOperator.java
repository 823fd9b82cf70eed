package parser.node.impl;

import java.util.Map;

import org.json.JSONObject;

import json.template.expr.math.ops.Arithmetic;
import parser.token.BinaryOperator;

/**
 * 大於等於節點
 */
public class GreaterEqualOperator extends BinaryOperatorNode {

	public GreaterEqualOperator() {
		super(BinaryOperator.GT_EQ);
	}

	@Override
	public Object evaluate(Map<String, JSONObject> variables) {
		Object leftValue = left.evaluate(variables);
		if (leftValue == null) {
			return null;
		}
		Object rightValue = right.evaluate(variables);
		if (rightValue == null) {
			return null;
		}
		return Arithmetic.compare((Number) leftValue, (Number) rightValue) >= 0;
	}
}
