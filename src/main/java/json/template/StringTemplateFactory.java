package json.template;

import app.lib.core.imageloader.policy.ImagePolicy;
import json.template.expr.ExpressionTemplate;
import json.template.expr.FunctionContext;

import org.json.JSONObject;

/**
 * Creates template segments that render a string, either as a literal or as the result of an expression evaluated
 * against JSON data.
 */
public class StringTemplateFactory implements ImagePolicy {

  /**
   * Each segment parses its text once at construction; text that is no expression stays a literal
   * and renders as given.
   */
  static class TemplateSegment implements ImagePolicy.Segment {

    private ExpressionTemplate expression;
    private String literal;

    private TemplateSegment(String literal) {
      this.literal = literal;
      try {
        this.expression = ExpressionTemplate.parse(literal);
      } catch (ExpressionException e) {
        // Not an expression: render returns the literal.
      }
    }

    public static TemplateSegment create(String raw) {
      return new TemplateSegment(raw);
    }

    @Override
    public Object render(JSONObject context) {
      // Returned as given whenever there is no parsed expression to evaluate.
      if (expression == null) {
        return literal;
      }

      Object o = expression.evaluate(context);

      if (o instanceof String) {
        return o;
      } else if (o instanceof FunctionContext) {
        FunctionContext ctx = (FunctionContext) o;
        return String.valueOf(FunctionLibrary.call(ctx));
      }
      return String.valueOf(o);
    }
  }

  @Override
  public Segment createTemplate(String entry) {
    return TemplateSegment.create(entry);
  }

}
