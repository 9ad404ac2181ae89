// Stand-in for the analytics SDK's interface of a part that is started and shut down.
package com.heapanalytics.android.internal;

public interface u1 {
    void start();

    void shutdown();
}
