/*
 * Literal node for true, false and null. The word is parsed once in the constructor, and evaluate
 * returns that stored value.
 */
package parser.node.impl;

import java.util.Map;

import org.json.JSONObject;

import parser.node.Node;
import parser.token.TokenKind;
import parser.token.ValueKind;

/**
 * keyword節點
 * true false null
 */
public class KeywordNode implements Node {
	
	private final Object value;
	
	public KeywordNode(final String keyword) {
		// The match ignores case, so "TRUE" and "False" are accepted, while any other word throws
		// IllegalArgumentException.
		if (keyword.equalsIgnoreCase("true")) { 
			value = Boolean.TRUE;
		} else if (keyword.equalsIgnoreCase("false")) {
			value = Boolean.FALSE;
		} else if (keyword.equalsIgnoreCase("null")) { 
			value = null;
		} else { 
			throw new IllegalArgumentException();
		}
	}
	
	@Override
	public String toSource() {
		// Prints Boolean values in lowercase, so "TRUE" prints back as "true", and null prints as
		// "NULL".
		if (value != null) {
			return value.toString();
		}
		return "NULL";
	}
	
	@Override
	public Object evaluate(final Map<String, JSONObject> variables) {
		return value;
	}
	
	@Override
	public String toString() {
		return "KeywordNode [keywordValue=" + this.value + "]";
	}
	
	@Override
	public TokenKind getKind() {
		return ValueKind.CONSTANT;
	}
}
