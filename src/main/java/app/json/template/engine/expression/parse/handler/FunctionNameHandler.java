/*
 * Recognizes a function call name, a run of letters and digits followed directly by '('. It pushes
 * a call node and consumes the '(' as well.
 */
package app.json.template.engine.expression.parse.handler;

import parser.node.Node;
import parser.node.impl.FunctionCallNode;
import app.json.template.engine.expression.parse.ParseChain;
import json.template.expr.CharClassifier;

import java.util.Deque;

public class FunctionNameHandler extends AbstractHandler {
   @Override
   public int handle(String str, int pIt, Deque<Node> nStack, ParseChain pChain) {
      char cTmp = 0;
      int nowPoint;

      // The scan stops at the first character that is not a letter or digit, or at the end of the
      // input. cTmp keeps that stopping character.
      for(nowPoint = pIt; (CharClassifier.isLetter(cTmp = this.charAt(nowPoint, str)) || CharClassifier.isDigit(cTmp)) && nowPoint < str.length(); ++nowPoint) {
      }

      // Only a name directly followed by '(' is a function call
      if (cTmp != '(') {
         return pChain.parseNext(str, pIt, nStack);
      } else {
         nStack.push(new FunctionCallNode(str.substring(pIt, nowPoint)));
         // The '(' is consumed here, so no LEFT_PAREN token is pushed for a call. For example,
         // "max(1,2)" from 0 pushes "max" and returns 4.
         return nowPoint + 1;
      }
   }
}
