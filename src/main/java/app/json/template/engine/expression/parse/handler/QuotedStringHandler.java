/*
 * Reads a single-quoted string literal and pushes its contents without the quotes. There is no
 * escape handling; the next quote ends the string.
 */
package app.json.template.engine.expression.parse.handler;

import json.template.ExpressionException;
import parser.node.Node;
import parser.node.impl.StringNode;
import app.json.template.engine.expression.parse.ParseChain;

import java.util.Deque;

public class QuotedStringHandler extends AbstractHandler {
   @Override
   public int handle(String str, int pIt, Deque<Node> nStack, ParseChain pChain) {
      if ('\'' != this.charAt(pIt, str)) {
         return pChain.parseNext(str, pIt, nStack);
      } else {
         // until marks the first character inside the quotes.
         int until = ++pIt;
         int totalLength = str.length();

         for(; pIt < totalLength && this.charAt(pIt, str) != '\''; ++pIt) {
         }

         // The end of the input was reached with no closing quote. until is moved back so the
         // error text starts at the opening quote.
         if (this.charAt(pIt, str) != '\'') {
            until -= 1;
            throw new ExpressionException("String expression not surrounded by '", str.substring(until));
         } else {
            nStack.push(new StringNode(str.substring(until, pIt)));
            // Returns past the closing quote; for example, "'ab'" from 0 pushes "ab" and returns
            // 4.
            return ++pIt;
         }
      }
   }
}
