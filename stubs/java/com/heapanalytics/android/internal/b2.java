// Stand-in for the analytics SDK's requester: sends a request and answers through its callback.
package com.heapanalytics.android.internal;

public interface b2<RequestT, ResponseT> {
    void a(a2<RequestT, ResponseT> request);
}
