/*
 * Checks three Insider providers, an event, a user login and a user logout, through the messages
 * logged under the tags Insider, InsiderEvent and InsiderUser. These providers read their keys
 * straight from the map, with no function entry.
 */
package com.elrono.vaesdothrak.GTMClass;

import static com.elrono.vaesdothrak.GTMClass.TagTestUtil.map;
import static com.elrono.vaesdothrak.GTMClass.TagTestUtil.messages;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** GTMInsiderTrackEvent, GTMInsiderTrackUserLogin and GTMInsiderTrackUserLogout. */
@RunWith(RobolectricTestRunner.class)
public class GTMInsiderTrackTest {

    @Before
    public void setUp() {
        ShadowLog.clear();
    }

    @Test
    public void eventAddsEachParameterWithItsTypeThenBuilds() {
        // The event gets one value per accepted type: Integer, Boolean, Date, String array and
        // Double. The Long under skipped is expected to add nothing, while event_name is also
        // added as a string parameter.
        new GTMInsiderTrackEvent().execute(map("event_name", "checkout", "count", 2, "paid", true,
                "at", new Date(1000L), "items", new String[] {"a", "b"}, "total", 9.5, "skipped", 5L));

        assertEquals(Collections.singletonList("tagEvent checkout"), messages("Insider"));
        List<String> event = messages("InsiderEvent");
        // build must come last, but the parameter messages follow the map's undefined order, so
        // they are compared as a set.
        assertEquals("checkout build", event.get(event.size() - 1));
        // The Date is logged by its millisecond time, 1000.
        assertEquals(new HashSet<>(Arrays.asList("checkout string event_name checkout",
                "checkout int count 2", "checkout boolean paid true", "checkout date at 1000",
                "checkout array items [a, b]", "checkout double total 9.5", "checkout build")),
                new HashSet<>(event));
        // The count is six parameters plus build, which catches a duplicate or extra message that
        // the set comparison would hide.
        assertEquals(7, event.size());
    }

    @Test
    public void userLoginPutsPlusBeforeThePhoneNumber() {
        // Expected to log the phone as +62812.
        new GTMInsiderTrackUserLogin().execute(map("user_id", "u-1", "phone_number", "62812",
                "email", "ann@example.com", "platform_type", "android"));
        // A missing phone number stays missing, as the email does.
        new GTMInsiderTrackUserLogin().execute(map("user_id", "u-2", "platform_type", "android"));

        // Each login is followed by platform_type, set as a custom string attribute.
        assertEquals(Arrays.asList("login email=ann@example.com phone=+62812 userId=u-1",
                "setCustomAttributeWithString platform_type android",
                "login email=null phone=null userId=u-2",
                "setCustomAttributeWithString platform_type android"), messages("InsiderUser"));
    }

    @Test
    public void userLogoutLogsOut() {
        // An empty map is enough, since logout is expected to read no parameter.
        new GTMInsiderTrackUserLogout().execute(map());

        assertEquals(Collections.singletonList("logout"), messages("InsiderUser"));
    }
}
