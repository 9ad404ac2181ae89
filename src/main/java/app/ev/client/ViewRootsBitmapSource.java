package app.ev.client;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import java.util.List;

/**
 * Captures the visible screen: on the main thread, draws the view roots, in ascending Z and each at
 * its window position, into one bitmap.
 */
public class ViewRootsBitmapSource implements BitmapSource {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The capture is posted to the main thread, so the callback always runs there, after this call
     * has returned.
     */
    @Override
    public void requestBitmap(BitmapCallback callback) {
        this.mainHandler.post(() -> callback.onBitmap(capture()));
    }

    /**
     * Returns null when the roots can't be had or there is nothing to draw. The bitmap reaches from
     * the screen origin to the farthest right and bottom edge of the roots.
     */
    private Bitmap capture() {
        List<View> roots;
        try {
            roots = ViewRootsFinder.getViewRoots();
        } catch (UnsupportedOperationException e) {
            Log.w("HeapEVScreenshot", "Could not find view roots for screenshot: ", e);
            return null;
        }
        int[] location = new int[2];
        int width = 0;
        int height = 0;
        for (View root : roots) {
            root.getLocationOnScreen(location);
            width = Math.max(width, location[0] + root.getWidth());
            height = Math.max(height, location[1] + root.getHeight());
        }
        if (width <= 0 || height <= 0) {
            Log.w("HeapEVScreenshot", "No visible view roots to draw for screenshot.");
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Later roots are drawn over earlier ones.
        for (View root : roots) {
            root.getLocationOnScreen(location);
            canvas.save();
            canvas.translate(location[0], location[1]);
            root.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }
}
