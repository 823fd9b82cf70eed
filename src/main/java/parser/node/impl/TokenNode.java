/*
 * Punctuation token node whose kind is the punctuation constant itself. Evaluating it throws
 * UnsupportedOperationException.
 */
package parser.node.impl;

import java.util.Map;

import org.json.JSONObject;

import parser.node.Node;
import parser.token.Punctuation;
import parser.token.TokenKind;

/**
 * 扶號節點
 */
public class TokenNode implements Node {
	
	private Punctuation token;

	public TokenNode(final Punctuation punctuation) {
		token = punctuation;
	}

	@Override
	public String toSource() {
		return token.getSymbol();
	}

	@Override
	public Object evaluate(Map<String, JSONObject> variables) {
		throw new UnsupportedOperationException();
	}

	public String toString() {
		return toSource();
	}

	@Override
	public TokenKind getKind() {
		return token;
	}
}
