// Stand-in for the analytics SDK's thread factory: daemon threads, so none keeps the process up.
package com.heapanalytics.android.internal;

import java.util.concurrent.ThreadFactory;

public class p1 implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "HeapThread");
        thread.setDaemon(true);
        return thread;
    }
}
