/*
 * Turns an expression string into a node tree once and evaluates that tree on demand. The
 * constructor runs tokenize, which drives a shared static chain of token rules over the source
 * until it is consumed. It then reverses the collected tokens and hands them to ExpressionParser
 * to build the root. evaluate stores one JSONObject under a fixed key and delegates to
 * evaluateAll.
 */
package json.template.expr;

import json.template.ExpressionException;
import app.json.template.engine.expression.parse.ParseChain;
import app.json.template.engine.expression.parse.handler.AbstractHandler;
import app.json.template.engine.expression.parse.handler.CloseParenHandler;
import app.json.template.engine.expression.parse.handler.CommaHandler;
import app.json.template.engine.expression.parse.handler.FunctionNameHandler;
import app.json.template.engine.expression.parse.handler.IdentifierHandler;
import app.json.template.engine.expression.parse.handler.NumberHandler;
import app.json.template.engine.expression.parse.handler.OpenParenHandler;
import app.json.template.engine.expression.parse.handler.OperatorHandler;
import app.json.template.engine.expression.parse.handler.QuotedStringHandler;
import app.json.template.engine.expression.parse.handler.WhitespaceHandler;
import parser.node.Node;
import app.expression.parse.ExpressionParser;

import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Tokenizes an expression string with a chain of token rules, builds a node tree from the tokens and evaluates it
 * against JSON data.
 */
public class ExpressionTemplate {

  private final String source;
  private Node root;

  private static final ParseChain ROOT_PARSER;
  static {
    AbstractHandler[] rules = new AbstractHandler[] { new WhitespaceHandler(), new NumberHandler(), new QuotedStringHandler(),
        new OpenParenHandler(), new FunctionNameHandler(), new IdentifierHandler(), new OperatorHandler(),
        new CloseParenHandler(), new CommaHandler() };

    // The innermost matcher consumes nothing; each rule falls through to the matcher built before it.
    ParseChain next = new ParseChain() {

      @Override
      public int parseNext(String source, int position, Deque<Node> tokens) {
        return position;
      }
    };

    // Looping from the last rule to the first makes rules[0], the whitespace rule, the outermost
    // matcher, so rules are tried in array order and each receives the later rules as its fallback
    // n.
    for (int i = rules.length - 1; i > -1; --i) {
      final AbstractHandler r = rules[i];
      final ParseChain n = next;
      next = new ParseChain() {
        @Override
        public int parseNext(String source, int position, Deque<Node> tokens) {
          return r.handle(source, position, tokens, n);
        }
      };
    }

    ROOT_PARSER = next;
  }

  private Deque<Node> tokens = new LinkedList<Node>();
  private final ParseChain parser;

  private ExpressionTemplate(String source, ParseChain parser) {
    this.parser = parser;
    this.source = source;
    try {
      tokenize();
    } catch (Exception e) {
      // Every tokenizing failure, including the unrecognized-character case, reaches callers as
      // ExpressionException.
      throw new ExpressionException(source, e);
    }
  }

  public static ExpressionTemplate parse(String source) {
    return new ExpressionTemplate(source, ROOT_PARSER);
  }

  private void tokenize() {
    int skipped = 0;
    int start = 0;
    final int end = source.length();

    while (start < end) {
      skipped = parser.parseNext(source, start, tokens);
      // An unchanged position means no rule consumed anything, as with the innermost matcher;
      // without this check the loop would never end.
      if (skipped == start) {
        throw new IllegalArgumentException("Unrecognized expression, unrecognized characters encountered during parsing:"
            + source.substring(start));
      }
      start = skipped;
    }

    List<Node> args = new ArrayList<Node>();
    Node token;
    // Polling from the front and inserting at index 0 reverses the deque: tokens a, b, c yield the
    // list [c, b, a].
    while ((token = tokens.pollFirst()) != null) {
      args.add(0, token);
    }
    root = ExpressionParser.parse(args, this.source, start);
    // With the deque released, tokenize cannot run again.
    tokens = null;
  }

  public <T> T evaluate(JSONObject ctx) {
    Map<String, JSONObject> dctx = new HashMap<String, JSONObject>();
    // The data always sits under this one key, while evaluateAll callers may pass several
    // contexts.
    dctx.put("default_key", ctx);
    return evaluateAll(dctx);
  }

  public <T> T evaluateAll(Map<String, JSONObject> ctx) {
    return (T) root.evaluate(ctx);
  }
}
