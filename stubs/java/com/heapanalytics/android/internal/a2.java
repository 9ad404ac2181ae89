// Stand-in for the analytics SDK's request: the message to send, the callback that takes the
// answer, and the parser that reads the answer's body.
package com.heapanalytics.android.internal;

import com.heapanalytics.__shaded__.com.google.protobuf.Parser;

import java.net.URL;

public class a2<RequestT, ResponseT> {
    public final RequestT message;
    public final a<ResponseT> callback;
    public final Parser<ResponseT> responseParser;

    public a2(RequestT message, a<ResponseT> callback, Parser<ResponseT> responseParser) {
        this.message = message;
        this.callback = callback;
        this.responseParser = responseParser;
    }

    public interface a<ResponseT> {
        /** The status code, the address, the parsed body, and the exception when sending failed. */
        void a(int status, URL url, ResponseT response, Exception exc);
    }
}
