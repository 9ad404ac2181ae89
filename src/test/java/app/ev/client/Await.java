package app.ev.client;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Waits, on the main thread, for work that the app's other threads and the main looper do. */
public final class Await {
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idleMainQueue();
        }
    }

    /**
     * Runs what the main queue holds, its idle handlers included (Robolectric runs these only after
     * a message, as a device's main queue has frames and input), then lets other threads work.
     */
    public static void idleMainQueue() {
        new Handler(Looper.getMainLooper()).post(() -> {});
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
