package json.template.expr;

/**
 * The name and evaluated arguments of one function call.
 */
public class FunctionContext {

  private String name;
  private Object[] arguments;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * The stored array itself, not a copy.
   */
  public Object[] getArguments() {
    return arguments;
  }

  public void setArguments(Object[] arguments) {
    this.arguments = arguments;
  }
}
