/*
 * Starts the app as the manifest declares it, plus one activity, then checks the start-up results.
 * These are log lines for the analytics providers, exactly one AppEventsLogger message, the
 * pairing machine IDLE with the new activity as current, and the activity's window callback turned
 * into a dynamic proxy.
 */
package com.elrono.vaesdothrak;

import static com.elrono.vaesdothrak.GTMClass.TagTestUtil.messages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.ev.client.PairingStateMachine;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Robolectric starts the app: its Application from the manifest, then one plain activity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startsAnalyticsProvidersAndEvPipeline() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // setup() takes the activity up to resumed, so the state machine has seen it start.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(messages("HeapStandIn").contains("initialize 1234567890"));
        assertTrue(messages("Amplitude").contains("initialize YOUR_AMPLITUDE_API_KEY"));
        assertEquals(1, messages("AppEventsLogger").size());
        assertEquals(PairingStateMachine.State.IDLE, app.evClient.getStateMachine().getState());
        assertSame(activity, app.evClient.getStateMachine().getCurrentActivity());
        assertTrue(Proxy.isProxyClass(activity.getWindow().getCallback().getClass()));
    }
}
