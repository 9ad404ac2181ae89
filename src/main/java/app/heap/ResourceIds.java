/*
 * Fixed integer resource IDs for three icons, kept as constants.
 */
package app.heap;

public final class ResourceIds {
    public static final int primaryIcon = 2131230937;
    public static final int secondaryIcon = 2131230938;
    public static final int tertiaryIcon = 2131230939;
}
