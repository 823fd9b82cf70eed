/*
 * Reads a decimal number literal, optionally negative, and pushes it as a number node holding the
 * exact source text. A '-' is taken as a sign only when nothing precedes it or an operator does.
 * Otherwise it is left for the operator handling further down the chain.
 */
package app.json.template.engine.expression.parse.handler;

import parser.node.Node;
import parser.node.impl.NumberNode;
import app.json.template.engine.expression.parse.ParseChain;
import parser.token.BinaryOperator;
import json.template.expr.CharClassifier;

import java.util.Deque;

public class NumberHandler extends AbstractHandler {
   // A '-' starts a negative number only at the beginning or right after an operator
   private boolean isNumberStart(String str, int pIt, Deque<Node> nStack) {
      if ('-' == this.charAt(pIt, str)) {
         // A preceding operand means the '-' is a binary minus, so it is declined here.
         if (nStack.peek() != null && !BinaryOperator.isOperatorKind(nStack.peek().getKind())) {
            return false;
         } else if (!CharClassifier.isDigit(this.charAt(pIt + 1, str))) {
            // A sign position without a following digit, as in "- 3" or "-a", is rejected rather
            // than passed on.
            throw new IllegalArgumentException("Unrecognized - symbol, not a negative number or operator, problem range:" + str.substring(0, pIt));
         } else {
            return true;
         }
      } else {
         return CharClassifier.isDigit(this.charAt(pIt, str));
      }
   }

   @Override
   public int handle(String str, int pIt, Deque<Node> nStack, ParseChain pChain) {
      char c;
      if (!this.isNumberStart(str, pIt, nStack)) {
         return pChain.parseNext(str, pIt, nStack);
      } else {
         boolean flagReachPoint = false;
         int nextPoint = pIt;
         // The sign is skipped so the loop below only reads digits and a dot.
         if ('-' == this.charAt(pIt, str)) {
            nextPoint = pIt + 1;
         }

         // Accepts digits and at most one '.'. For example, "-3.5+" from 0 stops at index 4 with c
         // being '+', and pushes "-3.5".
         while(CharClassifier.isDigit(c = this.charAt(nextPoint, str)) || !flagReachPoint && '.' == c) {
            if ('.' == c) {
               flagReachPoint = true;
            }

            ++nextPoint;
         }

         // A second dot stopped the loop, as in "1.2.3", so the literal is rejected.
         if ('.' == c) {
            throw new IllegalArgumentException("Illegal negative number format, problem interval:" + str.substring(pIt, nextPoint));
         }

         nStack.push(new NumberNode(str.substring(pIt, nextPoint)));
         return nextPoint;
      }
   }
}
