/*
 * Reads a binary operator symbol, preferring a two-character match over a one-character one. It
 * pushes the matched operator node, and throws if a character classed as an operator character
 * matches neither.
 */
package app.json.template.engine.expression.parse.handler;

import parser.node.Node;
import parser.node.impl.OperatorNode;
import app.json.template.engine.expression.parse.ParseChain;
import parser.token.BinaryOperator;
import json.template.expr.CharClassifier;

import java.util.Deque;

public class OperatorHandler extends AbstractHandler {
   @Override
   public int handle(String str, int pIt, Deque<Node> nStack, ParseChain pChain) {
      if (!CharClassifier.isOperatorChar(this.charAt(pIt, str))) {
         return pChain.parseNext(str, pIt, nStack);
      } else {
         // Try a two-character operator first, then fall back to a single character
         char[] temp = new char[]{this.charAt(pIt, str), this.charAt(++pIt, str)};
         String s = new String(temp);
         if (BinaryOperator.fromSymbol(s) != null) {
            nStack.push(new OperatorNode(BinaryOperator.fromSymbol(s)));
            // Two characters were consumed; for example, ">=" starting at 5 returns 7.
            return pIt + 1;
         } else {
            // Falls back to the first character alone as the symbol.
            s = String.valueOf(this.charAt(pIt - 1, str));
            if (BinaryOperator.fromSymbol(s) == null) {
               String errorInfo = "Unrecognized:" + s + "examine:" + str.substring(0, pIt - 1);
               throw new IllegalArgumentException(errorInfo);
            } else {
               nStack.push(new OperatorNode(BinaryOperator.fromSymbol(s)));
               // pIt already points just past the single-character operator.
               return pIt;
            }
         }
      }
   }
}
