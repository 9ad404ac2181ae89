// Stand-in for the analytics SDK's event stage: each stage takes an event and may hand it on.
package com.heapanalytics.android.internal;

public interface x1 {
    void a(n0 event);

    void close();
}
