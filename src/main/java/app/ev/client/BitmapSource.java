package app.ev.client;

import android.graphics.Bitmap;

/** Interface that provides a bitmap to the receiver upon request. */
public interface BitmapSource {

  /** Interface that the computed bitmap can be asynchronously delivered to. */
  interface BitmapCallback {
    /**
     * Receives the result, possibly after requestBitmap has already returned.
     */
    void onBitmap(Bitmap bitmap);
  }

  /**
   * Requests a bitmap.
   *
   * @param callback Computation result will be delivered with this callback.
   */
  void requestBitmap(BitmapCallback callback);
}
