/*
 * Receives a background drawable and padding, and reports whether padding is enabled.
 */
package app.shadow.render;

import android.graphics.drawable.Drawable;

public interface ShadowCallback {

    void setBackground(Drawable drawable);

    void setPadding(int left, int top, int right, int bottom);

    boolean isPaddingEnabled();
}
