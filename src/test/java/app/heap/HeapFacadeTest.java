/*
 * Calls each HeapFacade method once and checks the log message written for it, in the form method
 * name followed by its arguments. Also checks that reset changes the user id.
 */
package app.heap;

import static com.elrono.vaesdothrak.GTMClass.TagTestUtil.messages;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HeapFacadeTest {

    @Test
    public void everyCallReachesTheAnalyticsStandIn() {
        // Leaves out what the app did at its start.
        ShadowLog.clear();

        HeapFacade.initialize(RuntimeEnvironment.getApplication(), "app-1");
        HeapFacade.setAppKey("key-1");
        HeapFacade.setIdentity("ann");
        // The logged getUserId line carries the id returned, so the expected text is built from
        // it.
        String userId = HeapFacade.getUserId();
        // Maps are logged through their toString, so singletonMap("plan", "pro") appears as
        // {plan=pro}.
        HeapFacade.setUserProperties(Collections.singletonMap("plan", "pro"));
        HeapFacade.setGlobalProperties(Collections.singletonMap("build", "debug"));
        HeapFacade.track("signup", Collections.singletonMap("step", "1"));
        HeapFacade.flush();
        HeapFacade.reset();
        String newUserId = HeapFacade.getUserId();

        List<String> logs = messages("HeapStandIn");
        for (String expected : new String[] {"initialize app-1", "setAppKey key-1", "setIdentity ann",
                "getUserId " + userId, "setUserProperties {plan=pro}", "setGlobalProperties {build=debug}",
                "track signup {step=1}", "reset", "getUserId " + newUserId}) {
            assertTrue(expected + " in " + logs, logs.contains(expected));
        }
        // Flush is matched by prefix only, since the rest of its message is not fixed here.
        assertTrue(logs.toString(), logs.stream().anyMatch(message -> message.startsWith("flush ")));
        assertNotEquals(userId, newUserId);
    }
}
