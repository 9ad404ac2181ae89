/*
 * Requests a screenshot for each event while paired and queues it on the EvClient with the current
 * anchor point, then passes the event on to next. For an activity-navigation pageview, the capture
 * waits in a main-looper idle handler until onActivityStopped clears the navigating flag, so it
 * runs only after an activity stop. After close, events are neither captured nor forwarded.
 */
package app.ev.client;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;

import com.heapanalytics.android.internal.b1;
import com.heapanalytics.android.internal.c1;
import com.heapanalytics.android.internal.n0;
import com.heapanalytics.android.internal.q0;
import com.heapanalytics.android.internal.x1;

import app.heap.compat.LooperCompat;

import java.util.concurrent.atomic.AtomicBoolean;

public class PageviewScreenshotter implements x1, Application.ActivityLifecycleCallbacks {
    public PageviewScreenshotter(EvClient client, BitmapSource screenshotter, PairingView pointTracker, x1 next) {
        this.client = client;
        this.screenshotter = screenshotter;
        this.pointTracker = pointTracker;
        this.next = next;
    }

    private void queueNavigationScreenshot(Point point, Bitmap bitmap) {
        this.client.enqueueScreenshot(bitmap, point);
    }

    private void queueScreenshot(Point point, Bitmap bitmap) {
        this.client.enqueueScreenshot(bitmap, point);
    }

    /**
     * Runs as a MessageQueue.IdleHandler: returning true keeps it registered for the next idle
     * moment, and false removes it.
     */
    private boolean captureOnIdle(Point point) {
        try {
            // Still navigating, so wait for the next idle moment.
            if (this.navigating) {
                return true;
            }
            this.screenshotter.requestBitmap((Bitmap bitmap) -> queueNavigationScreenshot(point, bitmap));
        } catch (ThreadDeath t) {
            throw t;
        } catch (Throwable t) {
            b1.a(t);
            c1.a(t);
        }
        return false;
    }

    private void scheduleIdleCapture(Point point) {
        this.mainQueue.addIdleHandler(() -> captureOnIdle(point));
    }

    @Override
    public void a(n0 event) {
        if (this.closed.get()) {
            return;
        }
        if (this.client.getStateMachine().getState() == PairingStateMachine.State.PAIRED) {
            // The point is read when the event arrives, not when a delayed capture runs.
            Point anchorPoint = this.pointTracker.getAnchorPoint();
            if (event.Y() == n0.b.PAGEVIEW && event.a0().N() == q0.b.ACTIVITY_NAVIGATION) {
                // Set before scheduling, so the first idle pass waits instead of capturing at
                // once.
                this.navigating = true;
                scheduleIdleCapture(anchorPoint);
            } else {
                this.screenshotter.requestBitmap((Bitmap bitmap) -> queueScreenshot(anchorPoint, bitmap));
            }
        }
        // Forwarded even when not paired, so next sees every event until close.
        this.next.a(event);
    }

    @Override
    public synchronized void close() {
        // Only the first close reaches next.
        if (!this.closed.compareAndSet(false, true)) {
            return;
        }
        Log.d("HeapPageviewScreenshotterPersist", "Closing pageview screenshot persist.");
        if (this.next != null) {
            this.next.close();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Clearing the flag lets a pending idle handler capture on its next run.
        this.navigating = false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    private final BitmapSource screenshotter;
    private final PairingView pointTracker;
    private final EvClient client;
    private final x1 next;
    private final AtomicBoolean closed = new AtomicBoolean(false);
    private final MessageQueue mainQueue = LooperCompat.getMessageQueue(Looper.getMainLooper());
    private boolean navigating = false;
}
