/*
 * Paints soft shadows for straight edges and rounded corners, using gradients built from three
 * alpha levels of one shadow color. drawEdge fills a rectangle with a linear gradient and
 * drawCorner fills a pie-shaped arc with a radial one, each under a caller-supplied matrix inside
 * save and restore. The color and position arrays are static, shared by every instance and
 * refilled on each draw. Both draw methods modify the RectF they are given.
 */
package app.shadow.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ShadowRenderer {

    private static final int[] edgeColors = new int[3];
    private static final float[] edgePositions = new float[] {0f, .5f, 1f};
    private static final int[] cornerColors = new int[4];
    private static final float[] cornerPositions = new float[] {0f, 0f, .5f, 1f};

    private final Paint edgePaint;
    // Reused between draws instead of being recreated.
    private final Path cornerPath = new Path();
    private final Paint cornerPaint;
    /**
     * Shadow color with the highest alpha, derived from the color passed to setShadowColor.
     *
     * @see #setShadowColor(int)
     */
    private int startColor;
    private int middleColor;
    private int endColor;
    private final Paint fillPaint;

    public ShadowRenderer() {
        this(Color.BLACK);
    }

    public ShadowRenderer(int shadowColor) {
        // Runs first because fillPaint below is colored with startColor.
        setShadowColor(shadowColor);

        cornerPaint = new Paint(Paint.DITHER_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);

        fillPaint = new Paint();
        fillPaint.setColor(startColor);
        edgePaint = new Paint(cornerPaint);
    }

    public void setShadowColor(int shadowColor) {
        // Alphas: .27 * 255 = 68.85 truncates to 68, .08 * 255 = 20.4 truncates to 20, and the end
        // color is fully transparent.
        startColor = ColorUtils.setAlphaComponent(shadowColor, (int) (.27 * 255));
        middleColor = ColorUtils.setAlphaComponent(shadowColor, (int) (.08 * 255));
        endColor = ColorUtils.setAlphaComponent(shadowColor, 0);
    }

    public Paint getEdgePaint() {
        // Returns the solid fillPaint, not the gradient edgePaint that drawEdge uses.
        return fillPaint;
    }

    public void drawCorner(Canvas canvas, Matrix matrix, RectF cornerBounds, int shadowSize, float startAngle,
            float endAngle) {
        // Draw a "cylindrically symmetrical" shadow as a round rect corner

        final boolean drawInsetShadow = endAngle < 0;

        final Path shadowPath = cornerPath;
        if (drawInsetShadow) {
            cornerColors[0] = 0;
            cornerColors[1] = endColor;
            cornerColors[2] = middleColor;
            cornerColors[3] = startColor;
        } else {
            // Outer shadow: the original wedge is recorded for clipping, then cornerBounds grows
            // by shadowSize on every side.
            shadowPath.rewind();
            shadowPath.moveTo(cornerBounds.centerX(), cornerBounds.centerY());
            shadowPath.arcTo(cornerBounds, startAngle, endAngle);
            shadowPath.close();
            float offset = -shadowSize;
            cornerBounds.inset(offset, offset);

            cornerColors[0] = 0;
            cornerColors[1] = startColor;
            cornerColors[2] = middleColor;
            cornerColors[3] = endColor;
        }

        // Calculate positioning of color stops
        float radiusRatio = (cornerBounds.width() / 2.0f);
        // Example: a corner 20 wide grown by 10 becomes 40 wide with radius 20, giving offsetRatio
        // 1 - 10/20 = 0.5 and a middle stop at 0.75, so startColor sits exactly at the original
        // arc's radius.
        float offsetRatio = 1 - (shadowSize / radiusRatio);

        cornerPositions[1] = offsetRatio;
        cornerPositions[2] = offsetRatio + ((1 - offsetRatio) / 2.0f);

        cornerPaint.setShader(
                new RadialGradient(cornerBounds.centerX(), cornerBounds.centerY(), (cornerBounds.width() / 2.0f),
                        cornerColors, cornerPositions, Shader.TileMode.CLAMP));

        // Draw the corner
        canvas.save();
        canvas.concat(matrix);
        if (!drawInsetShadow) {
            // Cutting out the original wedge keeps the shadow off the shape itself; the inset case
            // draws the whole arc.
            canvas.clipPath(shadowPath, Region.Op.DIFFERENCE);
        }
        canvas.drawArc(cornerBounds, startAngle, endAngle, true, cornerPaint);

        canvas.restore();
    }

    public void drawEdge(Canvas canvas, Matrix matrix, RectF bounds, int shadowSize) {
        // Draw a 2d linear gradient for the edge's shadow

        bounds.bottom += shadowSize;
        // Net effect: the top moves up by shadowSize and the bottom is unchanged; for example, top
        // 0, bottom 10 and shadow 4 become top -4, bottom 10.
        bounds.offset(0, -shadowSize);

        // The gradient runs from transparent at the top to startColor at the bottom, so in the
        // unrotated frame the shadow is darkest at the bottom.
        edgeColors[2] = startColor;
        edgeColors[1] = middleColor;
        edgeColors[0] = endColor;

        edgePaint.setShader(new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom, edgeColors,
                edgePositions, Shader.TileMode.CLAMP));

        // Draw the edge
        canvas.save();
        canvas.concat(matrix);

        canvas.drawRect(bounds, edgePaint);

        canvas.restore();
    }
}
