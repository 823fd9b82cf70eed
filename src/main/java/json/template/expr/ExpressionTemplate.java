package json.template.expr;

import json.template.TemplateErrors.ExpressionException;
import json.template.expr.lexer.TokenMatcher;
import json.template.expr.lexer.rules.CommaRule;
import json.template.expr.lexer.rules.FunctionRule;
import json.template.expr.lexer.rules.GroupRule;
import json.template.expr.lexer.rules.IdentifierRule;
import json.template.expr.lexer.rules.NumberRule;
import json.template.expr.lexer.rules.OperatorRule;
import json.template.expr.lexer.rules.SignRule;
import json.template.expr.lexer.rules.StringRule;
import json.template.expr.lexer.rules.TokenRule;
import json.template.expr.lexer.rules.WhitespaceRule;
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

  private static final TokenMatcher ROOT_PARSER;
  static {
    TokenRule[] rules = new TokenRule[] { new WhitespaceRule(), new NumberRule(), new StringRule(),
        new IdentifierRule(), new OperatorRule(), new GroupRule(), new FunctionRule(), new CommaRule(), new SignRule() };

    // The innermost matcher consumes nothing; each rule falls through to the matcher built before it.
    TokenMatcher next = new TokenMatcher() {

      @Override
      public int match(String source, int position, Deque<Node> tokens) {
        return position;
      }
    };

    // Built back to front so the outermost matcher applies the first rule; rules are tried in
    // array order, whitespace first.
    for (int i = rules.length - 1; i > -1; --i) {
      final TokenRule r = rules[i];
      final TokenMatcher n = next;
      next = new TokenMatcher() {
        @Override
        public int match(String source, int position, Deque<Node> tokens) {
          return r.apply(source, position, tokens, n);
        }
      };
    }

    ROOT_PARSER = next;
  }

  private Deque<Node> tokens = new LinkedList<Node>();
  private final TokenMatcher parser;

  private ExpressionTemplate(String source, TokenMatcher parser) {
    this.parser = parser;
    this.source = source;
    try {
      tokenize();
    } catch (Exception e) {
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
      skipped = parser.match(source, start, tokens);
      // No rule consumed anything at this position, so looping again would never advance.
      if (skipped == start) {
        throw new IllegalArgumentException("Unrecognized expression, unrecognized characters encountered during parsing:"
            + source.substring(0, start));
      }
      start = skipped;
    }

    List<Node> args = new ArrayList<Node>();
    Node token;
    // pollFirst plus insert at index 0 reverses the deque, so tokens must have been pushed to its
    // front for the list to end up in source order.
    while ((token = tokens.pollFirst()) != null) {
      args.add(0, token);
    }
    // At this point start equals the source length, since every pass advanced it and the loop
    // stopped there.
    root = ExpressionParser.parse(args, this.source, start);
    // The token queue is only needed while building the tree; dropping it leaves the root as the
    // only parse state.
    tokens = null;
  }

  public <T> T evaluate(JSONObject ctx) {
    // A single object is wrapped under one fixed key, so expressions evaluated this way see it as
    // the only data context.
    Map<String, JSONObject> dctx = new HashMap<String, JSONObject>();
    dctx.put("default_key", ctx);
    return evaluateAll(dctx);
  }

  public <T> T evaluateAll(Map<String, JSONObject> ctx) {
    // Unchecked cast: a caller expecting the wrong type fails with ClassCastException at its own
    // assignment, not here.
    return (T) root.evaluate(ctx);
  }
}
