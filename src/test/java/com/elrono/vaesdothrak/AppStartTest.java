package com.elrono.vaesdothrak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.ev.client.PairingStateMachine;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Robolectric starts the app: its Application from the manifest, then one plain activity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static List<String> logged(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void startsAnalyticsProvidersAndEvPipeline() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(logged("HeapStandIn").contains("initialize 1234567890"));
        assertTrue(logged("Amplitude").contains("initialize YOUR_AMPLITUDE_API_KEY"));
        assertEquals(1, logged("AppEventsLogger").size());
        assertEquals(PairingStateMachine.State.IDLE, app.evClient.getStateMachine().getState());
        assertSame(activity, app.evClient.getStateMachine().getCurrentActivity());
        assertTrue(Proxy.isProxyClass(activity.getWindow().getCallback().getClass()));
    }
}
