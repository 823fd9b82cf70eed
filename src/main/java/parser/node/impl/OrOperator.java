package parser.node.impl;

import java.util.Map;

import org.json.JSONObject;

import app.expression.parse.ExpressionParser;
import parser.token.BinaryOperator;

/**
 * 或節點
 */
public class OrOperator extends BinaryOperatorNode {

	public OrOperator() {
		super(BinaryOperator.DOUBLE_BAR);
	}

	/**
	 * Gives a Boolean, never an operand's own value.
	 */
	@Override
	public Object evaluate(Map<String, JSONObject> variables) {
		// The right side is evaluated only when the left does not decide the result.
		return ExpressionParser.isTruthy(left.evaluate(variables)) || ExpressionParser.isTruthy(right.evaluate(variables));
	}
}
