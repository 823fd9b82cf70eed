/*
 * Enum of punctuation symbols, each carrying its source text. A static block indexes every
 * constant by that text in a private map.
 */
package parser.token;

import java.util.HashMap;
import java.util.Map;

/**
 * puncuation類別
 */
public enum Punctuation implements TokenKind {

	LEFT_PAREN("("),
	RIGHT_PAREN(")"),
	LEFT_BRACKET("["),
	RIGHT_BRACKET("]"),
	COMMA(",");
	
	private static final Map<String, Punctuation> BY_SYMBOL = new HashMap<String, Punctuation>(128);
	
	static {
		for (final Punctuation p : values()) {
			BY_SYMBOL.put(p.getSymbol(), p);
		}
	}	
	
	/** 扶號 */
	private final String symbol;
	
	Punctuation(final String text) {
		symbol = text;
	}
	
	/**
	 * True only for instances of this enum. A null token gives false.
	 */
	public static boolean isPunctuation(TokenKind token) {
		return token instanceof Punctuation;
	}

	public String getSymbol() {
		return symbol;
	}
}
