package parser.node.impl;

import java.util.Map;

import org.json.JSONObject;

import json.template.expr.math.ops.Multiplier;
import parser.token.BinaryOperator;

/**
 * 乘法節點
 */
public class MultiplyNode extends BinaryOperatorNode {

	public MultiplyNode() {
		super(BinaryOperator.MULTI);
	}

	@Override
	public Object evaluate(Map<String, JSONObject> variables) {
		// A null on either side makes the product null, and the right side is skipped when the
		// left is null.
		Object leftValue = left.evaluate(variables);
		if (leftValue == null) {
			return null;
		}
		Object rightValue = right.evaluate(variables);
		if (rightValue == null) {
			return null;
		}
		// Non-null operands must be Numbers, or the cast throws ClassCastException.
		return Multiplier.multiply((Number) leftValue, (Number) rightValue);
	}
}
