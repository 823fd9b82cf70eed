package parser.node.impl;

import java.util.Map;

import org.json.JSONObject;

import parser.token.BinaryOperator;

/**
 * 數值二元運算子: a null on either side gives null, and the right side is skipped when the left is
 * null; non-null operands must be Numbers, or the cast throws ClassCastException.
 */
public abstract class NumberOperatorNode extends BinaryOperatorNode {

	protected NumberOperatorNode(final BinaryOperator op) {
		super(op);
	}

	@Override
	public Object evaluate(Map<String, JSONObject> variables) {
		Object leftValue = left.evaluate(variables);
		// Returning here leaves the right side unevaluated, so its effects and errors never
		// happen.
		if (leftValue == null) {
			return null;
		}
		Object rightValue = right.evaluate(variables);
		if (rightValue == null) {
			return null;
		}
		return apply((Number) leftValue, (Number) rightValue);
	}

	/**
	 * Gets two non-null Numbers; returns a Number for arithmetic, a Boolean for comparisons.
	 */
	protected abstract Object apply(Number leftValue, Number rightValue);
}
