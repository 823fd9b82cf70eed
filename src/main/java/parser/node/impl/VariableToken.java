package parser.node.impl;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import parser.node.Node;
import parser.token.TokenKind;
import parser.token.ValueKind;

/**
 * 變數節點: a path such as a, a.b or a.list[1] into the data under "default_key".
 */
public class VariableToken implements Node {

	private final String path;

	public VariableToken(final String name) {
		path = name;
	}

	@Override
	public String toSource() {
		return path;
	}

	@Override
	public Object evaluate(Map<String, JSONObject> variables) {
		// "a.list[1]" splits into "a", "list" and "1]"; a part ending in ']' is an array index.
		Object value = variables.get("default_key");
		// "a[1]" splits into "a" and "1]", so an index can follow a name directly.
		for (String part : path.split("[.\\[]")) {
			if (part.endsWith("]")) {
				// The index must be digits; "list[x]" throws NumberFormatException.
				int index = Integer.parseInt(part.substring(0, part.length() - 1));
				// opt gives null for an index out of range, and every later step then stays null.
				value = value instanceof JSONArray ? ((JSONArray) value).opt(index) : null;
			} else {
				// A step into anything but a JSONObject, including a missing "default_key", gives
				// null.
				value = value instanceof JSONObject ? ((JSONObject) value).opt(part) : null;
			}
		}
		// An absent path and a JSON null both give null.
		return value == JSONObject.NULL ? null : value;
	}

	public String toString() {
		return toSource();
	}

	@Override
	public TokenKind getKind() {
		return ValueKind.VARIABLE;
	}
}
