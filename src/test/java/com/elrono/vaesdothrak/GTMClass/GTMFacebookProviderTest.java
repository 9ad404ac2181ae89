/*
 * Checks that GTMFacebookProvider maps Tag Manager parameters onto AppEventsLogger calls, read
 * back as the messages logged under tag AppEventsLogger. Each expected message is built from a
 * real Bundle, so the Bundle's printed form is compared rather than its entries one by one. setUp
 * sets the static application context and then clears the log.
 */
package com.elrono.vaesdothrak.GTMClass;

import static com.elrono.vaesdothrak.GTMClass.TagTestUtil.map;
import static com.elrono.vaesdothrak.GTMClass.TagTestUtil.messages;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GTMFacebookProviderTest {

    private final GTMFacebookProvider provider = new GTMFacebookProvider();

    @Before
    public void setUp() {
        GTMFacebookProvider.setApplicationContext(RuntimeEnvironment.getApplication());
        // Whatever was logged while setting the context is dropped, so the lists hold only what
        // execute logs.
        ShadowLog.clear();
    }

    @Test
    public void logEventKeepsEachValueTypeInTheBundle() {
        // Each entry has a different value type: Integer, Long, Boolean, Double, Float, a nested
        // map and a list.
        provider.execute(map("function", "log_event", "event_type", "signup", "count", 7,
                "big", 8000000000L, "vip", true, "score", 2.5, "ratio", 0.1f,
                "address", map("city", "Jakarta"), "tags", Arrays.asList("a", "b")));

        // The nested map is expected as a child Bundle of its own.
        Bundle address = new Bundle();
        address.putString("city", "Jakarta");
        Bundle expected = new Bundle();
        expected.putString("event_type", "signup");
        expected.putInt("count", 7);
        expected.putLong("big", 8000000000L);
        expected.putBoolean("vip", true);
        expected.putDouble("score", 2.5);
        // Printed as 0.1 only while it stays a Float.
        expected.putFloat("ratio", 0.1f);
        expected.putBundle("address", address);
        // The list is expected only as the text JSONArray, not as its items.
        expected.putString("tags", "JSONArray");
        assertEquals(Collections.singletonList("logEvent signup " + expected), messages("AppEventsLogger"));
    }

    @Test
    public void logPurchaseGoesOutInRupiah() {
        // 15000.0 is a Double. It prints as the amount 15000.0 and also stays in the parameters
        // Bundle under value.
        provider.execute(map("function", "log_purchase", "value", 15000.0));
        // Without a value the purchase is still logged, at zero.
        provider.execute(map("function", "log_purchase"));

        Bundle expected = new Bundle();
        expected.putDouble("value", 15000.0);
        // Currency prints as its code, so both purchases show IDR.
        assertEquals(Arrays.asList("logPurchase 15000.0 IDR " + expected, "logPurchase 0 IDR " + new Bundle()),
                messages("AppEventsLogger"));
    }

    @Test
    public void unknownOrMissingFunctionIsLoggedAndIgnored() {
        provider.execute(map("function", "fly"));
        // This map has event_type but no function, so it is still ignored, because only the
        // function entry chooses the call.
        provider.execute(map("event_type", "signup"));

        assertEquals(Collections.emptyList(), messages("AppEventsLogger"));
        assertEquals(2, messages("GTMFacebookProvider").size());
    }
}
