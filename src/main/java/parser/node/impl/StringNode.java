/*
 * String literal. Evaluation yields the raw text, and the source form adds single quotes.
 */
package parser.node.impl;

import java.util.Map;

import org.json.JSONObject;

import parser.node.Node;
import parser.token.TokenKind;
import parser.token.ValueKind;

/**
 * 文字類型的節點
 */
public class StringNode implements Node {

	/** 文字節點的文字內容 */
	private final String text;
	/**
	 * 設定文字內容
	 */
	public StringNode(final String value) { 
		text = value;
	}

	@Override
	public String toSource() {
		// The quotes are added without escaping, so a quote inside the text appears unchanged.
		return "'" + text + "'";
	}

	@Override
	public Object evaluate(Map<String, JSONObject> variables) {
		return text;
	}
	
	public String toString() {
		return toSource();
	}
	
	@Override
	public TokenKind getKind() {
		return ValueKind.STRING;
	}
}
