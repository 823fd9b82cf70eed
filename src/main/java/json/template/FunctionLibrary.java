package json.template;

import json.template.expr.FunctionContext;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * The functions that expressions call by name. The library's caller registers them.
 */
public final class FunctionLibrary {

  /**
   * A named function: receives the data the expression is evaluated against and the evaluated
   * arguments.
   */
  public interface Function {
    Object call(JSONObject data, Object[] args);
  }

  /**
   * Shared by all callers; registering a name again replaces its function.
   */
  private static final Map<String, Function> FUNCTIONS = new ConcurrentHashMap<String, Function>();

  private FunctionLibrary() {
  }

  public static void register(String name, Function function) {
    FUNCTIONS.put(name, function);
  }

  public static Function getFunction(String name) {
    Function function = FUNCTIONS.get(name);
    // An unknown name throws instead of returning null.
    if (function == null) {
      throw new ExpressionException("Unknown function", name);
    }
    return function;
  }

  // A deferred call carries no data, only its name and arguments.
  public static Object call(FunctionContext ctx) {
    // The data is null here, so functions called this way must not read it.
    return getFunction(ctx.getName()).call(null, ctx.getArguments());
  }
}
