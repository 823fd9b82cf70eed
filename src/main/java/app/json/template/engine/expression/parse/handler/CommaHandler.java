/*
 * Turns a ',' into a separator token on the node stack, otherwise defers to the chain.
 */
package app.json.template.engine.expression.parse.handler;

import parser.node.Node;
import parser.node.impl.TokenNode;
import app.json.template.engine.expression.parse.ParseChain;
import parser.token.Punctuation;

import java.util.Deque;

public class CommaHandler extends AbstractHandler {
   @Override
   public int handle(String str, int pIt, Deque<Node> nStack, ParseChain pChain) {
      if (',' != this.charAt(pIt, str)) {
         return pChain.parseNext(str, pIt, nStack);
      } else {
         // Only a marker; CloseParenHandler later splits function arguments at these tokens.
         nStack.push(new TokenNode(Punctuation.COMMA));
         return pIt + 1;
      }
   }
}
