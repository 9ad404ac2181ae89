/*
 * Returns a looper's message queue: through getQueue on API 23 and later, otherwise by reading
 * Looper's private mQueue field by reflection.
 */
package app.heap.compat;

import android.os.Build;
import android.os.Looper;
import android.os.MessageQueue;

import java.lang.reflect.Field;

public class LooperCompat {

    public static MessageQueue getMessageQueue(Looper looper) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return looper.getQueue();
        } else {
            try {
                Field mQueueField = Looper.class.getDeclaredField("mQueue");
                mQueueField.setAccessible(true);
                return (MessageQueue) mQueueField.get(looper);
            } catch (NoSuchFieldException | SecurityException | IllegalAccessException | ClassCastException e) {
                // Fall back to null when the queue cannot be read.
            }
        }
        // Reached only when the reflective read failed, so callers must handle a null queue.
        return null;
    }
}
