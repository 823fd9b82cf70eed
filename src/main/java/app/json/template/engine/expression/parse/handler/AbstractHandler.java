/*
 * Base for the expression tokenizing handlers. Each handler gets the input, a position, a node
 * stack and the chain, and returns the index just past what it consumed. It also shares
 * end-of-input-aware character helpers.
 */
package app.json.template.engine.expression.parse.handler;

import parser.node.Node;
import app.json.template.engine.expression.parse.ParseChain;
import json.template.expr.CharClassifier;

import java.util.Deque;

public abstract class AbstractHandler {
   public abstract int handle(String str, int pIt, Deque<Node> nStack, ParseChain pChain);

   /**
    * Returns the first index at or after pIt that is not whitespace. The end marker stops the loop
    * at the end of the input.
    */
   protected int skipWhitespace(int pIt, String str) {
      while(CharClassifier.isWhitespace(this.charAt(pIt, str))) {
         ++pIt;
      }

      return pIt;
   }

   // Past the end of the input, '\u001a' is returned as an end marker
   protected char charAt(int pIt, String str) {
      return pIt >= str.length() ? '\u001a' : str.charAt(pIt);
   }

   /**
    * Returns the index just past the run of letters and digits starting at pIt; for example,
    * "ab1+" from 0 returns 3.
    */
   protected int getIdentifier(int pIt, String str) {
      int current = 0;
      char tmp = 0;

      while(CharClassifier.isLetter(tmp = this.charAt(current + pIt, str)) || CharClassifier.isDigit(tmp)) {
         ++current;
      }

      return current + pIt;
   }
}
