package parser.node.impl;

import java.util.Map;

import org.json.JSONObject;

import app.expression.parse.ExpressionParser;
import parser.token.BinaryOperator;

/**
 * 且節點
 */
public class AndOperator extends BinaryOperatorNode {

	public AndOperator() {
		super(BinaryOperator.DOUBLE_AMP);
	}

	/**
	 * Always gives a Boolean; truthiness is whatever ExpressionParser.isTruthy decides.
	 */
	@Override
	public Object evaluate(Map<String, JSONObject> variables) {
		// The right side is evaluated only when the left does not decide the result.
		return ExpressionParser.isTruthy(left.evaluate(variables)) && ExpressionParser.isTruthy(right.evaluate(variables));
	}
}
