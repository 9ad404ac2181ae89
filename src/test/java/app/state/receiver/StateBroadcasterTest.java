/*
 * Checks StateBroadcaster through a subclass that records the "state" extra of each broadcast it
 * handles. Intents reach handleIntent only while listening is on, and notifyListeners passes its
 * value to every listener. Broadcasts go out through the application context and are delivered
 * when the main looper runs.
 */
package app.state.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.google.android.play.core.internal.g_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StateBroadcasterTest {

    private static final String ACTION = "app.state.TEST";

    /** Keeps the "state" extra of each broadcast and passes it on to its listeners. */
    private static class TestBroadcaster extends StateBroadcaster<String> {
        final List<String> handled = new ArrayList<>();

        TestBroadcaster(Context context) {
            // The filter matches ACTION, the only action that send() uses.
            super(new g_2(), new IntentFilter(ACTION), context);
        }

        @Override
        protected void handleIntent(Context context, Intent intent) {
            handled.add(intent.getStringExtra("state"));
            notifyListeners(intent.getStringExtra("state"));
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final TestBroadcaster broadcaster = new TestBroadcaster(context);

    @Test
    public void handlesBroadcastsOnlyWhileListening() {
        broadcaster.setListening(true);
        assertTrue(broadcaster.isListening());
        send("ready");

        broadcaster.setListening(false);
        assertFalse(broadcaster.isListening());
        // Sent after listening is turned off, so "gone" must not appear in handled.
        send("gone");

        assertEquals(Collections.singletonList("ready"), broadcaster.handled);
    }

    @Test
    public void notifyListenersReachesEachListener() {
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        // listeners is reached directly. Each listener is a list's add method, so what it was
        // given can be read back.
        broadcaster.listeners.add(first::add);
        broadcaster.listeners.add(second::add);

        broadcaster.notifyListeners("ready");

        assertEquals(Collections.singletonList("ready"), first);
        assertEquals(Collections.singletonList("ready"), second);
    }

    private void send(String state) {
        context.sendBroadcast(new Intent(ACTION).putExtra("state", state));
        // Delivery waits for the main looper. Idling it runs the receiver now, before the test
        // goes on to its next step.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
