package parser.node.impl;

import java.util.Map;

import org.json.JSONObject;

import json.template.expr.math.ops.Arithmetic;
import parser.token.BinaryOperator;

/**
 * 除法節點
 */
public class DivideOperator extends BinaryOperatorNode {

	public DivideOperator() {
		super(BinaryOperator.DIVISION);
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
		return Arithmetic.calculate('/', (Number) leftValue, (Number) rightValue);
	}
}
