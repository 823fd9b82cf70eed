/*
 * Pushes a left-parenthesis marker for '(' or defers to the chain.
 */
package app.json.template.engine.expression.parse.handler;

import parser.node.Node;
import parser.node.impl.TokenNode;
import app.json.template.engine.expression.parse.ParseChain;
import parser.token.Punctuation;

import java.util.Deque;

public class OpenParenHandler extends AbstractHandler {
   @Override
   public int handle(String str, int pIt, Deque<Node> nStack, ParseChain pChain) {
      if ('(' != this.charAt(pIt, str)) {
         return pChain.parseNext(str, pIt, nStack);
      } else {
         // CloseParenHandler pops back to this marker to find the group's contents.
         nStack.push(new TokenNode(Punctuation.LEFT_PAREN));
         return pIt + 1;
      }
   }
}
