/*
 * Checks PairingStateMachine's own task queue and activity tracking, with a machine built with no
 * identity. setState drops work still waiting, cancelPending removes only the tasks with its
 * token, and the current activity follows starts and stops. Each task here just records its name
 * in ran.
 */
package app.ev.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class PairingStateMachineTest {
    private final PairingStateMachine machine = new PairingStateMachine(null, null, null);
    private final List<String> ran = new CopyOnWriteArrayList<>();

    private EventAction mark(String name) {
        return () -> ran.add(name);
    }

    @Test
    public void setStateDropsPendingWork() {
        // Due in 1000 ms, but the state change drops it before the clock gets there. "after" is
        // posted only to know that the queue has run.
        machine.postDelayed(mark("dropped"), 1000);
        machine.setState(PairingStateMachine.State.PAIRED);
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        machine.post(mark("after"));
        Await.until(() -> ran.contains("after"));
        assertEquals(List.of("after"), ran);
    }

    @Test
    public void cancelPendingRemovesOnlyItsToken() {
        machine.postAtTime(mark("cancelled"), 1000, "x");
        machine.postAtTime(mark("kept"), 1000, "y");
        // Both tasks are due at the same time, and only the one tagged "x" is removed.
        machine.cancelPending("x");
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        Await.until(() -> ran.contains("kept"));
        assertEquals(List.of("kept"), ran);
    }

    @Test
    public void olderActivityStopKeepsNewerOne() {
        Activity older = Robolectric.buildActivity(Activity.class).get();
        Activity newer = Robolectric.buildActivity(Activity.class).get();
        machine.onActivityStarted(older);
        machine.onActivityStarted(newer);
        // Stopping an activity that is no longer current leaves the newer one in place. Only
        // stopping the current activity clears it to null.
        machine.onActivityStopped(older);
        assertSame(newer, machine.getCurrentActivity());
        machine.onActivityStopped(newer);
        assertNull(machine.getCurrentActivity());
    }
}
