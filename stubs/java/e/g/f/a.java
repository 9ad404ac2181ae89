// Stand-in for the minified colour helper e.g.f.a: only d, which ShadowRenderer calls.
package e.g.f;

public class a {
    /** The colour with its alpha replaced by the given one (0-255). */
    public static int d(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
