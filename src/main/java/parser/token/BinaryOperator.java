package parser.token;

import java.util.HashMap;
import java.util.Map;

/**
 * 二元運算子類別
 */
public enum BinaryOperator implements TokenKind {

	/**
	 * Precedence 5 binds first; QUESTION and COLON stay at 0 so that only collapseTernary
	 * takes them.
	 */
	MULTI("*", 5),
	DIVISION("/", 5),
	MOD("%", 5),
	PLUS("+", 4),
	MINUS("-", 4),
	LT("<", 3),
	GT(">", 3),
	LT_EQ("<=", 3),
	GT_EQ(">=", 3),
	EQ("==", 2),
	NOT_EQ("!=", 2),
	DOUBLE_AMP("&&", 1),
	DOUBLE_BAR("||", 1),
	QUESTION("?", 0),
	COLON(":", 0);

	/**
	 * Filled once, when the enum loads; the symbols are unique, so no entry overwrites another.
	 */
	private static final Map<String, BinaryOperator> BY_SYMBOL = new HashMap<String, BinaryOperator>();

	static {
		for (final BinaryOperator op : values()) {
			BY_SYMBOL.put(op.symbol, op);
		}
	}

	private final String symbol;

	private final int precedence;

	BinaryOperator(final String text, final int level) {
		symbol = text;
		precedence = level;
	}

	public String getSymbol() {
		return symbol;
	}

	public int getPrecedence() {
		return precedence;
	}

	/**
	 * The operator written as symbol, or null.
	 */
	public static BinaryOperator fromSymbol(final String symbol) {
		// Two-character symbols must be looked up whole; "<" alone gives LT, not LT_EQ.
		return BY_SYMBOL.get(symbol);
	}

	public static boolean isBinaryOperator(final TokenKind kind) {
		return kind instanceof BinaryOperator;
	}

	/**
	 * True for the kinds after which no operand has been read yet (an operator, a bracket or
	 * comma, an open function call), so that a '-' there is a sign.
	 */
	public static boolean isOperatorKind(final TokenKind kind) {
		return kind instanceof BinaryOperator || kind instanceof Punctuation || kind == SymbolKind.METHOD;
	}
}
