/*
 * Contract for passing the current parse position to the next handler in the chain.
 */
package app.json.template.engine.expression.parse;

import parser.node.Node;

import java.util.Deque;

public interface ParseChain {
   int parseNext(String str, int pIt, Deque<Node> nStack);
}
