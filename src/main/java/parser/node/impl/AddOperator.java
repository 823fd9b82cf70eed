package parser.node.impl;

import java.util.Map;

import org.json.JSONObject;

import json.template.expr.math.ops.Arithmetic;
import parser.token.BinaryOperator;

/**
 * 加法節點
 */
public class AddOperator extends BinaryOperatorNode {

	public AddOperator() {
		super(BinaryOperator.PLUS);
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
		return Arithmetic.calculate('+', (Number) leftValue, (Number) rightValue);
	}
}
