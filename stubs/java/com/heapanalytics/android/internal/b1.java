// Stand-in for the analytics SDK's error log: logs what it is given.
package com.heapanalytics.android.internal;

import android.util.Log;

public class b1 {
    public static void a(Throwable throwable) {
        Log.e("HeapErrorLog", "Caught error", throwable);
    }
}
