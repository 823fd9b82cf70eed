/*
 * Under Robolectric, checks that SdkContext.init keeps the given context, builds a config and a
 * positive app id, and hands out a reporter.
 */
package app.thread.pool;

import static org.junit.Assert.*;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkContextTest {
    @Test
    public void initKeepsContextAndConfigAndGivesOneReporter() {
        Context context = RuntimeEnvironment.getApplication();
        SdkContext.init(context, new InitOptions());
        assertSame(context, SdkContext.getContext());
        assertNotNull(SdkContext.getConfig());
        assertTrue(SdkContext.getAppId() > 0);
        assertNotNull(SdkContext.getReporter());
        // Repeated calls must return the very same reporter object.
        assertSame(SdkContext.getReporter(), SdkContext.getReporter());
    }
}
