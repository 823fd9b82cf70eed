/*
 * Closes a bracketed group when the current character is ')'; otherwise it passes the position
 * down the chain. Tokens are popped off the node stack back to the nearest opener. A plain '('
 * group is replaced by one parsed expression node. For a function call node, the tokens are split
 * at commas into parsed arguments and the call node is pushed back.
 */
package app.json.template.engine.expression.parse.handler;

import parser.node.Node;
import parser.node.impl.FunctionCallNode;
import app.json.template.engine.expression.parse.ParseChain;
import parser.token.Punctuation;
import parser.token.SymbolKind;
import app.expression.parse.ExpressionParser;

import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class CloseParenHandler extends AbstractHandler {
   @Override
   public int handle(String str, int pIt, Deque<Node> nStack, ParseChain pChain) {
      if (')' != this.charAt(pIt, str)) {
         return pChain.parseNext(str, pIt, nStack);
      } else {
         // Tokens popped from the top of the stack come out in reverse input order, so addFirst
         // restores left-to-right order.
         LinkedList<Node> stackPCopy = new LinkedList<>();

         // Pop tokens back to the matching '(' or the function call that opened it
         Node head;
         // Stops at the first node from the top whose kind is METHOD or LEFT_PAREN. That opener is
         // removed here and is not pushed back as a token.
         while((head = nStack.pollFirst()) != null && head.getKind() != SymbolKind.METHOD && head.getKind() != Punctuation.LEFT_PAREN) {
            stackPCopy.addFirst(head);
         }

         // The stack emptied without an opener, so the ')' is unmatched; the message carries the
         // input read so far.
         if (head == null) {
            throw new IllegalArgumentException(str.substring(0, pIt));
         } else {
            if (head.getKind() == SymbolKind.METHOD) {
               FunctionCallNode mNode = (FunctionCallNode)head;
               List<Node> argList = new LinkedList<>();
               LinkedList<Node> tempList = new LinkedList<>();
               Iterator<Node> nodeIterator = stackPCopy.iterator();

               // Split the collected tokens into arguments at each comma
               while(nodeIterator.hasNext()) {
                  Node node = nodeIterator.next();
                  if (node.getKind() == Punctuation.COMMA) {
                     // The tokens before each comma form one argument expression. For example, "1
                     // , a" becomes two arguments.
                     argList.add(ExpressionParser.parse(tempList, str, pIt));
                     tempList.clear();
                  } else {
                     tempList.addLast(node);
                  }
               }

               // The last argument has no trailing comma, so it is flushed here. If no tokens were
               // collected at all, the call gets zero arguments.
               if (!tempList.isEmpty()) {
                  argList.add(ExpressionParser.parse(tempList, str, pIt));
               }

               mNode.setArguments(argList.toArray(new Node[argList.size()]));
               nStack.push(mNode);
            } else {
               nStack.push(ExpressionParser.parse(stackPCopy, str, pIt));
            }

            // Moves past the ')'.
            return pIt + 1;
         }
      }
   }
}
