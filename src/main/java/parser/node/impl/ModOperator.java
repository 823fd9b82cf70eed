package parser.node.impl;

import java.util.Map;

import org.json.JSONObject;

import json.template.expr.math.ops.Arithmetic;
import parser.token.BinaryOperator;

/**
 * 餘數節點
 */
public class ModOperator extends BinaryOperatorNode {

	public ModOperator() {
		super(BinaryOperator.MOD);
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
		return Arithmetic.calculate('%', (Number) leftValue, (Number) rightValue);
	}
}
