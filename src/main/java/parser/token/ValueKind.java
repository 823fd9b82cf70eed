/*
 * Value node kinds; VariableToken reports VARIABLE, and FunctionRegistry maps keywords to
 * CONSTANT.
 */
package parser.token;

/**
 * 值類型
 */
public enum ValueKind implements TokenKind {
	OPERATOR_RESULT,
	CONSTANT,
	NUMBER,
	STRING,
	VARIABLE
}
