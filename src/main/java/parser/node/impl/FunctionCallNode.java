/*
 * Calls a library function by name. Each argument node is evaluated first, and then the function
 * named here is looked up in FunctionLibrary on every call. That function receives the
 * "default_key" entry of variables and the evaluated argument values.
 */
package parser.node.impl;

import java.util.Map;

import org.json.JSONObject;

import json.template.FunctionLibrary;
import json.template.expr.FunctionContext;
import parser.node.Node;
import parser.token.SymbolKind;
import parser.token.TokenKind;
import parser.token.ValueKind;

/**
 * 函數呼叫節點
 */
public class FunctionCallNode implements Node {

	private FunctionContext context;
	
	private Node[] arguments;
	
	private String name;
	
	public FunctionCallNode(final String functionName) {
		name = functionName;
	}
	
	/**
	 * 設定參數 
	 */
	public void setArguments(final Node[] args) {
		arguments = args;
	}
	
	@Override
	public String toSource() {
		StringBuilder result = new StringBuilder();
		result.append(this.name).append("(");
		// Null or empty arguments both print as empty brackets, so "now()". Two arguments 1 and 2
		// for max give "max(1,2)".
		if (arguments != null && arguments.length > 0) {
			for (int i = 0; i < arguments.length; i++) {
				result.append(i > 0 ? "," : "").append(arguments[i].toSource());
			}
		}
		return result.append(")").toString();
	}

	@Override
	public Object evaluate(Map<String, JSONObject> variables) {
		// A fresh context replaces the field on every evaluation, so the field only reflects the
		// latest call.
		context = new FunctionContext();
		context.setName(this.name);
		// The arguments must already be set, because the array length is read here.
		Object[] argumentValues = new Object[arguments.length];
		for (int i = 0; i < arguments.length; i++) {
			// A null argument slot is left as null in the value array.
			if (arguments[i]!=null) {
				argumentValues[i] = arguments[i].evaluate(variables);
			}
		}
		context.setArguments(argumentValues);
		return FunctionLibrary.getFunction(this.name).call(variables.get("default_key"), argumentValues);
	}

	@Override
	public TokenKind getKind() {
		// Only a call still waiting for its ')' is METHOD, the opener that CloseParenHandler
		// stops at; once it has its arguments it is a value like any other.
		return arguments == null ? SymbolKind.METHOD : ValueKind.OPERATOR_RESULT;
	}
}
