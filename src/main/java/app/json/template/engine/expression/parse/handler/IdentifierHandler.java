/*
 * Reads a name starting with a letter and pushes a keyword node if the function registry knows the
 * name, or a variable node if it does not.
 */
package app.json.template.engine.expression.parse.handler;

import parser.node.Node;
import parser.node.impl.KeywordNode;
import parser.node.impl.VariableToken;
import app.json.template.engine.expression.parse.ParseChain;
import parser.token.FunctionRegistry;
import json.template.expr.CharClassifier;

import java.util.Deque;

public class IdentifierHandler extends AbstractHandler {
   private int readIdentifier(String str, int pIt, Deque<Node> nStack) {
      char cTemp;
      int current;

      // Besides letters and digits, '.', '[', ']', '_' and '-' are part of the name, so "a.b[0]"
      // is one token. The same holds for "x-1", because '-' stays inside the name.
      for(current = pIt; (CharClassifier.isLetter(cTemp = this.charAt(current, str)) || CharClassifier.isDigit(cTemp) || '.' == cTemp || '[' == cTemp || ']' == cTemp || '_' == cTemp || '-' == cTemp) && current < str.length(); ++current) {
      }

      String name = str.substring(pIt, current);
      // A null lookup means the name is not registered, so it is treated as a variable reference.
      if (FunctionRegistry.lookup(name) == null) {
         nStack.push(new VariableToken(name));
      } else {
         nStack.push(new KeywordNode(name));
      }

      return current;
   }

   @Override
   public int handle(String str, int pIt, Deque<Node> nStack, ParseChain pChain) {
      char cTemp = this.charAt(pIt, str);
      // Only a letter can start a name; digits and other characters go to the next handler.
      return CharClassifier.isLetter(cTemp) ? this.readIdentifier(str, pIt, nStack) : pChain.parseNext(str, pIt, nStack);
   }
}
