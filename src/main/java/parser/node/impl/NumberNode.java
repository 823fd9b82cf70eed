/*
 * Numeric literal parsed once from text into the narrowest fitting type.
 */
package parser.node.impl;

import java.util.Map;

import org.json.JSONObject;

import parser.node.Node;
import parser.token.TokenKind;
import parser.token.ValueKind;

/**
 * 數值類型節點
 */
public class NumberNode implements Node {
	
	/** 數字節點的值 */
	private Number value;
	
	/**
	 * 設定數值內容
	 */
	public NumberNode(final String text) {
		// A decimal point selects Float, with Double used when Float overflows. For example,
		// "1.0e40" becomes Infinity as a Float and so becomes a Double.
		if (text.indexOf('.') > -1) {
			// 帶有小數點 //
			value = Float.valueOf(text);
			if (Float.isInfinite(value.floatValue())) {
				value = Double.valueOf(text);
			}	
		} else {
			// 不帶有小數點 //
			try { 
				value = Integer.valueOf(text);
			} catch (NumberFormatException e) {
				value = Long.valueOf(text);
			}
		}
	}

	@Override
	public String toSource() {
		// Prints the parsed value, not the original text, so "1.50" prints as "1.5".
		return value.toString();
	}

	@Override
	public Object evaluate(Map<String, JSONObject> variables) {
		return value;
	}
	
	public String toString() {
		return toSource();
	}
	
	@Override
	public TokenKind getKind() {
		return ValueKind.NUMBER;
	}
}
