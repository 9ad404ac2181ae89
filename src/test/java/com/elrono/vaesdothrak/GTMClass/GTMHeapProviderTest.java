/*
 * Checks that GTMHeapProvider passes Tag Manager parameter maps to the analytics SDK's static API,
 * read back as the messages logged under tag HeapStandIn. Non-String values such as the Integer
 * and Boolean entries are absent from each expected map. Unlike the other provider tests, no
 * application context is set.
 */
package com.elrono.vaesdothrak.GTMClass;

import static com.elrono.vaesdothrak.GTMClass.TagTestUtil.map;
import static com.elrono.vaesdothrak.GTMClass.TagTestUtil.messages;
import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GTMHeapProviderTest {

    private final GTMHeapProvider provider = new GTMHeapProvider();

    @Before
    public void setUp() {
        // Leaves out what the app did at its start.
        ShadowLog.clear();
    }

    @Test
    public void logEventTracksTheStringEntries() {
        provider.execute(map("function", "log_event", "event_type", "signup", "plan", "pro", "seats", 3));

        // seats is an Integer, so it is left out, while event_type stays in the tracked
        // properties.
        Map<String, String> expected = new HashMap<>();
        expected.put("event_type", "signup");
        expected.put("plan", "pro");
        assertEquals(Collections.singletonList("track signup " + expected), messages("HeapStandIn"));
    }

    @Test
    public void setUserPropsKeepsOnlyStringValues() {
        provider.execute(map("function", "set_user_props", "name", "Ann", "age", 30, "vip", true));

        // A single remaining entry prints with no order to depend on.
        assertEquals(Collections.singletonList("setUserProperties {name=Ann}"), messages("HeapStandIn"));
    }

    @Test
    public void setUserIdSetsTheIdentity() {
        provider.execute(map("function", "set_user_id", "user_id", "u-1"));

        assertEquals(Collections.singletonList("setIdentity u-1"), messages("HeapStandIn"));
    }

    @Test
    public void unknownOrMissingFunctionIsLoggedAndIgnored() {
        provider.execute(map("function", "fly"));
        // A user_id without a function never reaches setIdentity.
        provider.execute(map("user_id", "u-1"));

        assertEquals(Collections.emptyList(), messages("HeapStandIn"));
        assertEquals(2, messages("GTMHeapProvider").size());
    }
}
