/*
 * Checks that GTMAmplitudeProvider turns each Tag Manager parameter map into one Amplitude client
 * call, read back as the messages logged under tag Amplitude. The map's "function" entry picks the
 * call, and the remaining entries become its argument. setUp sets the static application context
 * and clears the log before each test, so each test sees only its own messages. The first test
 * removes that context again by reflection.
 */
package com.elrono.vaesdothrak.GTMClass;

import static com.elrono.vaesdothrak.GTMClass.TagTestUtil.map;
import static com.elrono.vaesdothrak.GTMClass.TagTestUtil.messages;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GTMAmplitudeProviderTest {

    private final GTMAmplitudeProvider provider = new GTMAmplitudeProvider();

    @Before
    public void setUp() {
        GTMAmplitudeProvider.setApplicationContext(RuntimeEnvironment.getApplication());
        // Clearing after setApplicationContext drops the initialize and m messages it logs;
        // otherwise every test would see them first.
        ShadowLog.clear();
    }

    @Test
    public void doesNothingBeforeSetApplicationContext() throws Exception {
        // The context is static: take it away again.
        Field context = GTMAmplitudeProvider.class.getDeclaredField("sApplicationContext");
        context.setAccessible(true);
        // The field is static, so the target object is null; setUp restores it before the next
        // test.
        context.set(null, null);

        provider.execute(map("function", "set_user_id", "user_id", "u-1"));

        assertEquals(Collections.emptyList(), messages("Amplitude"));
    }

    @Test
    public void setApplicationContextInitializesAmplitudeThenCallsM() {
        // This is a second call, after setUp's clear, so both messages come from it alone, with
        // initialize before m.
        GTMAmplitudeProvider.setApplicationContext(RuntimeEnvironment.getApplication());

        assertEquals(Arrays.asList("initialize YOUR_AMPLITUDE_API_KEY", "m"),
                messages("Amplitude"));
    }

    @Test
    public void logEventSendsTheRestOfTheMapAsProperties() {
        provider.execute(map("function", "log_event", "event_type", "signup"));

        // event_type stays in the properties JSON; only function is taken out of the map.
        assertEquals(Collections.singletonList("logEvent signup {\"event_type\":\"signup\"}"),
                messages("Amplitude"));
    }

    @Test
    public void setUserPropsSendsTheRestOfTheMap() {
        provider.execute(map("function", "set_user_props", "age", 30));

        assertEquals(Collections.singletonList("setUserProperties {\"age\":30}"), messages("Amplitude"));
    }

    @Test
    public void setUserIdSendsTheUserId() {
        provider.execute(map("function", "set_user_id", "user_id", "u-1"));

        assertEquals(Collections.singletonList("setUserId u-1"), messages("Amplitude"));
    }

    @Test
    public void unknownOrMissingFunctionIsLoggedAndIgnored() {
        // One map has an unknown function and the other has none, so each logs under the
        // provider's own tag and makes no Amplitude call, which gives the count of 2.
        provider.execute(map("function", "fly"));
        provider.execute(map("user_id", "u-1"));

        assertEquals(Collections.emptyList(), messages("Amplitude"));
        assertEquals(2, messages("GTMAmplitudeProvider").size());
    }
}
