package parser.node;

import java.util.Map;

import org.json.JSONObject;

import parser.token.TokenKind;

/**
 * 節點interface
 */
public interface Node {
	
	/**
	 * 將node轉型為原始碼
	 */
	public String toSource();
	
	/**
	 * 取得節點的類型
	 */
	public TokenKind getKind();
	
	/**
	 * 取得執行結果
	 */
	public Object evaluate(Map<String, JSONObject> variables);
}
