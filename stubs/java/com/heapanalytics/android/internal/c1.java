// Stand-in for the analytics SDK's error reporter, which would send errors home: it only logs
// what it is given.
package com.heapanalytics.android.internal;

import android.util.Log;

public class c1 {
    public static void a(Throwable throwable) {
        Log.w("HeapErrorReporter", "Reported error: " + throwable);
    }
}
