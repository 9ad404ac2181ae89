// Stand-in for Play Core's internal g_2: StateBroadcaster only holds one; no member is called.
package com.google.android.play.core.internal;

public class g_2 {
}
