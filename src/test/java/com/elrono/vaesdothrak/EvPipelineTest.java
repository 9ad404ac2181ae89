/*
 * Runs the EV client end to end inside the app as Robolectric starts it, with app.evServer
 * receiving what the client sends. Touches on the activity's decor view make the pairing gesture,
 * the dialog's buttons accept or reject, and HeapFacade.track produces events. Tests then wait for
 * the machine's state, the server's session count or an event the server kept.
 */
package com.elrono.vaesdothrak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.ev.client.Await;
import app.ev.client.PairingStateMachine;
import app.ev.server.EvServer;
import app.heap.HeapFacade;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The EV client's pairing, events and end, from the app as Robolectric starts it: its Application
 * and one plain activity.
 */
@RunWith(RobolectricTestRunner.class)
public class EvPipelineTest {
    private MainApplication app;
    private ActivityController<Activity> screen;

    @Before
    public void start() {
        app = (MainApplication) RuntimeEnvironment.getApplication();
        screen = Robolectric.buildActivity(Activity.class).setup();
    }

    private PairingStateMachine.State state() {
        return app.evClient.getStateMachine().getState();
    }

    private static void swipe(View decor, float x, float y, float dx, float dy) {
        // Down and up share one down time. The up comes 20 ms later, moved by (dx, dy), so a zero
        // move is a tap at (x, y).
        long time = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** The pairing gesture (up, up, down, down, left, right, left, right), then the code dialog. */
    private AlertDialog requestPairing() {
        View decor = screen.get().getWindow().getDecorView();
        // Each step is a direction scaled by 100 px from (160, 235). For example, {0, -1} lifts at
        // (160, 135), which is an upward swipe.
        int[][] steps = {{0, -1}, {0, -1}, {0, 1}, {0, 1}, {-1, 0}, {1, 0}, {-1, 0}, {1, 0}};
        for (int[] step : steps) {
            swipe(decor, 160, 235, step[0] * 100, step[1] * 100);
        }
        Await.until(() -> ShadowDialog.getLatestDialog() != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void pair() {
        requestPairing().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(() -> state() == PairingStateMachine.State.PAIRED);
    }

    private EvServer.KeptEvent kept(String name) {
        // Locks the list while searching and returns the first kept event with that name, or null
        // if none has arrived yet.
        synchronized (app.evServer.events) {
            return app.evServer.events.stream().filter(event -> event.name.equals(name)).findFirst().orElse(null);
        }
    }

    @Test
    public void pairingGestureThenAcceptPairs() {
        pair();
        assertEquals(1, app.evServer.sessionCount());
    }

    @Test
    public void pairingGestureThenRejectGoesIdle() {
        AlertDialog dialog = requestPairing();
        // The session already exists once the dialog shows, before any button is pressed.
        // Rejecting removes it.
        assertEquals(1, app.evServer.sessionCount());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Await.until(() -> app.evServer.sessionCount() == 0 && state() == PairingStateMachine.State.IDLE);
    }

    @Test
    public void trackedEventReachesServerWithScreenshotAndAnchorPoint() {
        pair();
        // A tap at (40, 70) just before tracking, and the event's anchor point must match those
        // coordinates.
        swipe(screen.get().getWindow().getDecorView(), 40, 70, 0, 0);
        HeapFacade.track("clicked", Collections.emptyMap());
        Await.until(() -> kept("clicked") != null);
        EvServer.KeptEvent event = kept("clicked");
        assertTrue(event.screenshot.length > 0);
        assertEquals(40, event.point.getX());
        assertEquals(70, event.point.getY());
        // With the persist setting off, nothing is written to the files directory.
        assertEquals(0, app.getFilesDir().list().length);
    }

    /** The app with the persist setting on, as the manifest's meta-data would set it. */
    public static class PersistingApplication extends MainApplication {
        @Override
        public void onCreate() {
            // Set before super.onCreate so that the setting is in place when the app starts up.
            shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName())
                    .applicationInfo.metaData.putBoolean("ev.persist_screenshots", true);
            super.onCreate();
        }
    }

    @Test
    @Config(application = PersistingApplication.class)
    public void persistSettingSavesEachScreenshot() {
        pair();
        HeapFacade.track("saved", Collections.emptyMap());
        Await.until(() -> kept("saved") != null);
        // The file is written after the event is sent.
        Await.until(() -> app.getFilesDir().listFiles().length == 1 && app.getFilesDir().listFiles()[0].length() > 0);
    }

    @Test
    public void navigationPageviewIsCapturedOnlyAfterPreviousActivityStops() {
        pair();
        // The first activity is paused but not stopped while the next one starts.
        screen.pause();
        ActivityController<Activity> next = Robolectric.buildActivity(Activity.class).setup();
        String name = next.get().getClass().getName();
        // The pageview is kept under the activity's class name. Forty passes over the main queue
        // give any early capture time to land, and none must.
        for (int i = 0; i < 40; i++) {
            Await.idleMainQueue();
        }
        assertEquals(null, kept(name));

        // Stopping the previous activity is what lets the pageview through.
        screen.stop();
        Await.until(() -> kept(name) != null);
    }

    @Test
    public void endPairingDisconnectsAndGoesIdle() {
        pair();
        app.evClient.endPairing();
        Await.until(() -> state() == PairingStateMachine.State.IDLE && app.evServer.sessionCount() == 0);
    }

    @Test
    public void closeEndsPairingAndDropsLaterEvents() throws InterruptedException {
        pair();
        app.stages.close();
        // A second close must not throw, and the state is IDLE straight after, with no wait.
        app.stages.close();
        assertEquals(PairingStateMachine.State.IDLE, state());

        HeapFacade.track("late", Collections.emptyMap());
        Thread.sleep(100);
        assertEquals(null, kept("late"));
        // The late event is dropped, yet the session count stays at 1. Closing does not remove the
        // server's session the way endPairing does.
        assertEquals(1, app.evServer.sessionCount());
    }
}
