package parser.token;

import java.util.Locale;

/**
 * 保留字: the words that KeywordNode takes (true, false, null, in any case).
 */
public final class FunctionRegistry {

	private FunctionRegistry() {
	}

	/**
	 * Returns the kind of a keyword, or null for a name that is no keyword.
	 */
	public static TokenKind lookup(final String name) {
		// Locale.ROOT keeps the match independent of the device locale; "TRUE" and "Null" both
		// match.
		switch (name.toLowerCase(Locale.ROOT)) {
			case "true":
			case "false":
			case "null":
				return ValueKind.CONSTANT;
			default:
				return null;
		}
	}
}
