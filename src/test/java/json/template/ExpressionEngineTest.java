/*
 * Exercises the expression engine against one shared JSON fixture. ExpressionTemplate.parse builds
 * an expression from text, and evaluate reads paths, indexes and registered functions from that
 * data. The fixture and the greet function are set up once before any test, so every test depends
 * on setUp having run.
 */
package json.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.lib.core.imageloader.policy.ImagePolicy;
import json.template.expr.ExpressionTemplate;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

public class ExpressionEngineTest {

    private static JSONObject data;

    @BeforeClass
    public static void setUp() throws Exception {
        data = new JSONObject("{price:2.5,count:5,ratio:0.1,user:{name:'Ann',age:20},items:['a','b']}");
        // greet joins its first two arguments after "Hi ", so greet(user.name, 2) gives "Hi Ann2".
        FunctionLibrary.register("greet", (json, args) -> "Hi " + args[0] + args[1]);
    }

    private static Object eval(String text) {
        return ExpressionTemplate.parse(text).evaluate(data);
    }

    @Test
    public void evaluatesExpressions() {
        assertEquals("big", eval("price * count > 10 ? 'big' : 'small'"));
        assertEquals(-9, eval("(1 + 2) * -3"));
        // Integer operands stay integers: 7 % 4 is 3 and 10 / 4 is 2, so the result is 1.
        assertEquals(1, eval("7 % 4 - 10 / 4"));
        assertEquals("Ann", eval("user.name"));
        assertEquals("b", eval("items[1]"));
        assertEquals(true, eval("true && user.age >= 18"));
        // x is absent from the fixture and compares equal to null.
        assertEquals(false, eval("x != null"));
        assertEquals("Hi Ann2", eval("greet(user.name, 2)"));
        assertEquals("Hi -1-2", eval("greet(-1, -2)"));
        assertEquals("hi", eval("'hi'"));
    }

    @Test
    public void rendersTemplatesThroughImagePolicy() {
        ImagePolicy policy = new StringTemplateFactory();
        assertEquals("hi", policy.createTemplate("'hi'").render(data));
        assertEquals("12.5", policy.createTemplate("price * count").render(data));
        assertEquals("Hello, world!", policy.createTemplate("Hello, world!").render(data));
    }

    @Test
    public void keepsNumberTypesAndNestsCalls() {
        assertEquals(3.5, eval("1.5 + 2"));
        // 3000000000 doesn't fit an int, so the sum comes back as a Long.
        assertEquals(3000000001L, eval("3000000000 + 1"));
        assertEquals(true, eval("ratio == 0.1"));
        assertEquals("Hi Hi Ann12", eval("(greet(greet(user.name, 1), 2))"));
    }

    @Test
    public void malformedTextAndUnknownFunctionsFail() {
        // Each text must throw ExpressionException; fail(text) names any text that didn't throw.
        for (String text : new String[] {"(1 + 2", "'abc", "1 + * 2", "a ! b", "1 + 2)", "1 2", "nope(1)"}) {
            try {
                eval(text);
                fail(text);
            } catch (ExpressionException expected) {
                // the engine's one exception
            }
        }
    }
}
