/*
 * Skips any whitespace at the position and then passes on to the next handler without pushing a
 * node.
 */
package app.json.template.engine.expression.parse.handler;

import parser.node.Node;
import app.json.template.engine.expression.parse.ParseChain;

import java.util.Deque;

public class WhitespaceHandler extends AbstractHandler {
   @Override
   public int handle(String str, int pIt, Deque<Node> nStack, ParseChain pChain) {
      pIt = this.skipWhitespace(pIt, str);
      return pChain.parseNext(str, pIt, nStack);
   }
}
