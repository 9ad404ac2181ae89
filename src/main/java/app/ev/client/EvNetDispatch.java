/*
 * Sends requests to the sink b2 on one background thread, fed by an unbounded blocking queue.
 * dispatch enqueues, the thread takes each request in order and hands it to sink.a, and shutdown
 * stops both sides and notifies a single ShutdownListener. Nothing queued is sent until start is
 * called.
 */
package app.ev.client;

import android.util.Log;

import com.heapanalytics.android.internal.a2;
import com.heapanalytics.android.internal.b2;
import com.heapanalytics.android.internal.p1;
import com.heapanalytics.android.internal.u1;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class EvNetDispatch implements u1 {
    private final LinkedBlockingQueue<a2> eventQueue = new LinkedBlockingQueue<>();
    private AtomicBoolean shutdownFlag = new AtomicBoolean(false);
    private Thread dispatchThread = new p1().newThread(new Runnable() {

        @Override
        public void run() {
            // The flag is rechecked after each request and after each interrupt, so the interrupt
            // from shutdown ends the loop.
            while (!EvNetDispatch.this.shutdownFlag.get()) {
                a2 request;
                try {
                    request = eventQueue.take();
                } catch (InterruptedException interruptedException) {
                    Log.d("HeapEVNetDispatch", "InterruptedException: " + interruptedException);
                    continue;
                }
                Log.d("HeapEVNetDispatch", "Sending event to EV.");
                EvNetDispatch.this.sink.a(request);
            }
        }
    });
    private final b2<ControlFrame, PairingStatus> sink;
    private ShutdownListener listener;

    public EvNetDispatch(b2<ControlFrame, PairingStatus> sink) {
        this.sink = sink;
    }

    /**
     * enqueue and markShutdown share this object's monitor, so a request is either added before
     * the clear or refused once the flag is set.
     */
    private synchronized void enqueue(a2 request) {
        if (!this.shutdownFlag.get()) {
            this.eventQueue.add(request);
        }
    }

    private synchronized void markShutdown() {
        // Only the first call clears the queue; later calls skip it, but shutdown still interrupts
        // and notifies each time.
        if (this.shutdownFlag.getAndSet(true)) {
            return;
        }
        this.eventQueue.clear();
    }

    public void dispatch(a2<ControlFrame, PairingStatus> request) {
        try {
            this.enqueue(request);
        } catch (IllegalStateException illegalStateException) {
            Log.e("HeapEVNetDispatch", "Shutting EV dispatch down due to IllegalStateException", illegalStateException);
            this.shutdown();
        }
    }

    public boolean isShutdown() {
        return this.shutdownFlag.get();
    }

    public void setListener(ShutdownListener listener) {
        this.listener = listener;
    }

    @Override
    public void shutdown() {
        Log.w("HeapEVNetDispatch", "Shutting down EV dispatch.");
        this.markShutdown();
        this.dispatchThread.interrupt();
        if (this.listener != null) {
            this.listener.onShutdown();
        }
    }

    @Override
    public void start() {
        // A Thread can be started only once, so a second call throws IllegalThreadStateException.
        this.dispatchThread.start();
    }

    public static interface ShutdownListener {
        public void onShutdown();
    }

}
