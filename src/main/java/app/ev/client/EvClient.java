/*
 * Sends analytics events to a paired visualizer, pairing each event with a screenshot, and turns
 * pairing requests and shutdowns into actions posted on the PairingStateMachine. Screenshots
 * arrive through enqueueScreenshot into a FIFO queue. dispatchEvent blocks until one is available,
 * then posts a PostEventAction carrying both. The closed flag and dispatchLock let close() wake a
 * blocked dispatching thread. create registers the client as the shutdown listener of a new
 * EvNetDispatch before starting it.
 */
package app.ev.client;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.Log;

import com.heapanalytics.android.internal.b2;
import com.heapanalytics.android.internal.n0;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public class EvClient implements EvNetDispatch.ShutdownListener, PairingListener {
    public EvClient(EvNetDispatch dispatch, BitmapSource bitmapSource, PairingView pointTracker, PairingStateMachine stateMachine, File dir) {
        this.dispatch = dispatch;
        this.pointTracker = pointTracker;
        this.stateMachine = stateMachine;
        this.screenshotDir = dir;
    }

    public static EvClient create(Context context, b2<ControlFrame, PairingStatus> requester, BitmapSource bitmapSource, PairingView pointTracker, PairingStateMachine stateMachine, boolean persist) {
        EvNetDispatch dispatch = new EvNetDispatch(requester);
        // Without persistence the directory is null, and PostEventAction then skips writing
        // screenshots to disk.
        File screenshotDir = persist ? context.getFilesDir() : null;
        EvClient client = new EvClient(dispatch, bitmapSource, pointTracker, stateMachine, screenshotDir);
        // The listener is set before the dispatch thread starts, so any shutdown after start
        // reaches this client.
        dispatch.setListener(client);
        dispatch.start();
        pointTracker.showSnapshot(client);
        pointTracker.start();
        return client;
    }

    class Screenshot {
        final Bitmap bitmap;
        final Point point;

        public Screenshot(Bitmap bitmap, Point point) {
            this.bitmap = bitmap;
            this.point = point;
        }
    }

    @Override
    public void onPairingRequested() {
        if (pairingInProgress) {
            return;
        }
        this.startPairing();
    }

    @Override
    public void onShutdown() {
        // The dispatch is already marked shut down when this runs, so endPairing takes its local
        // branch: state IDLE and a pointTracker reset.
        this.endPairing();
        pointTracker.reset();
    }

    public void close() {
        // compareAndSet lets the body run once; later calls return at once.
        if (!this.closed.compareAndSet(false, true)) {
            return;
        }
        // Wake a thread blocked in dispatchEvent waiting for a screenshot.
        Thread dispatchThread = this.dispatchLock.getOwner();
        // Null when no thread holds the lock, meaning no thread is inside dispatchEvent's wait
        // loop.
        if (dispatchThread != null) {
            dispatchThread.interrupt();
        }
        this.screenshotQueue.clear();
        // Shutting the dispatch down calls back into onShutdown, which ends pairing before the
        // state machine is shut down below.
        this.dispatch.shutdown();
        this.pointTracker.reset();
        this.stateMachine.shutdown();
    }

    public PairingStateMachine getStateMachine() {
        return this.stateMachine;
    }

    public void enqueueScreenshot(Bitmap bitmap, Point point) {
        if (closed.get()) {
            return;
        }
        screenshotQueue.add(new Screenshot(bitmap, point));
    }

    public void dispatchEvent(n0 event) {
        // Events seen while not paired are dropped and take no screenshot from the queue.
        if (this.stateMachine.getState() != PairingStateMachine.State.PAIRED) {
            Log.d("HeapEVClient", "not paired; ignoring event");
            return;
        }
        Log.d("HeapEVClient", "sending event to visualizer: " + event.toString());
        // The lock keeps one thread at a time in the wait and lets close() find that thread
        // through getOwner.
        this.dispatchLock.lock();
        try {
            while (!closed.get()) {
                try {
                    Screenshot screenshot = this.screenshotQueue.take();
                    this.stateMachine.post(new PostEventAction(this.stateMachine, this.dispatch, event, screenshot.bitmap, screenshot.point, this.screenshotDir));
                    break;
                } catch (InterruptedException interruptedException) {
                    // An interrupt from close() comes after closed is set, so the loop exits; any
                    // other interrupt goes back to waiting.
                    continue;
                }
            }
        } finally {
            this.dispatchLock.unlock();
        }
    }

    public void startPairing() {
        if (!this.dispatch.isShutdown()) {
            // KonamiPairingAction acts only from IDLE, so posting it while pairing is under way
            // changes nothing.
            this.stateMachine.post(new KonamiPairingAction(this.stateMachine, this.dispatch));
        } else {
            Log.w("HeapEVClient", "EV dispatch has shut down. Client will not pair with EV server.");
        }
    }

    public void endPairing() {
        if (!this.dispatch.isShutdown()) {
            // While the dispatch runs, ending is done by posting PostPeaceoutAction; once it is
            // down nothing can be sent, so the state is reset locally.
            this.stateMachine.post(new PostPeaceoutAction(this.stateMachine, this.dispatch));
        } else {
            this.stateMachine.setState(PairingStateMachine.State.IDLE);
            this.pointTracker.reset();
        }
    }

    // Exposes the owning thread so that close() can interrupt it.
    private static final class OwnerTrackingLock extends ReentrantLock {
        /**
         * ReentrantLock declares getOwner protected; this override changes only its visibility.
         */
        @Override
        public Thread getOwner() {
            return super.getOwner();
        }
    }

    private final LinkedBlockingQueue<Screenshot> screenshotQueue = new LinkedBlockingQueue<Screenshot>();
    private boolean pairingInProgress = false;
    private AtomicBoolean closed = new AtomicBoolean(false);
    private OwnerTrackingLock dispatchLock = new OwnerTrackingLock();
    private final EvNetDispatch dispatch;
    private final PairingView pointTracker;
    private final PairingStateMachine stateMachine;
    private final File screenshotDir;
}
