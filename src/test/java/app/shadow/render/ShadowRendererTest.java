package app.shadow.render;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Each shadow is read along a line of pixels: its alpha falls from the start colour (68) through
 * the middle colour (20) to 0.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShadowRendererTest {

    private final Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
    private final Canvas canvas = new Canvas(bitmap);
    private final ShadowRenderer renderer = new ShadowRenderer(Color.BLACK);

    @Test
    public void outerCornerGrowsTheBoundsAndFadesOutward() {
        // The top-left quarter of a circle of radius 40 centred on (100, 100), shadow 30 wide.
        RectF bounds = new RectF(60, 60, 140, 140);

        renderer.drawCorner(canvas, new Matrix(), bounds, 30, 180, 90);

        assertEquals(new RectF(30, 30, 170, 170), bounds);
        // Column 99, above the centre: the row is at distance 100 - (y + .5) from it.
        assertAlpha(0, 99, 80);  // inside the corner: clipped out
        assertAlpha(68, 99, 59); // radius 40.5
        assertAlpha(20, 99, 44); // radius 55.5
        assertAlpha(0, 99, 30);  // radius 69.5
        assertAlpha(0, 99, 20);  // beyond the shadow
    }

    @Test
    public void insetCornerKeepsTheBoundsAndFadesInward() {
        // A negative sweep: the bottom-left quarter, shadow 15 wide inside the rim.
        RectF bounds = new RectF(60, 60, 140, 140);

        renderer.drawCorner(canvas, new Matrix(), bounds, 15, 180, -90);

        assertEquals(new RectF(60, 60, 140, 140), bounds);
        // Column 99, below the centre: the row is at distance y + .5 - 100 from it.
        assertAlpha(68, 99, 139); // radius 39.5
        assertAlpha(20, 99, 132); // radius 32.5
        assertAlpha(0, 99, 125);  // radius 25.5
        assertAlpha(0, 99, 110);
    }

    @Test
    public void edgeMovesTheTopOutAndFadesUpward() {
        RectF bounds = new RectF(10, 100, 190, 140);

        renderer.drawEdge(canvas, new Matrix(), bounds, 30);

        assertEquals(new RectF(10, 70, 190, 140), bounds);
        // Rows 70 to 140: start colour at the bottom, middle at 105, nothing at the top.
        assertAlpha(68, 100, 139);
        assertAlpha(20, 100, 105);
        assertAlpha(0, 100, 70);
        assertAlpha(0, 100, 60);
    }

    private void assertAlpha(int expected, int x, int y) {
        // Gradients are dithered: allow a few steps either way.
        int alpha = Color.alpha(bitmap.getPixel(x, y));
        if (Math.abs(alpha - expected) > 3) {
            throw new AssertionError("alpha at (" + x + ", " + y + "): expected " + expected + ", got " + alpha);
        }
    }
}
