package parser.token;

/**
 * 函數類型: a function call that is still open, waiting for its ')'.
 */
public enum SymbolKind implements TokenKind {
	/**
	 * Besides operators and punctuation, the one kind after which '-' reads as a sign.
	 */
	METHOD
}
