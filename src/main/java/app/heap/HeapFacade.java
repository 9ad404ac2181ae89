/*
 * Static entry points for the library's public calls: initialization, app key, identity, user and
 * global properties, event tracking, flush and reset. Each method hands its arguments unchanged to
 * one static method of h1 and returns its result, adding no checks or state.
 */
package app.heap;

import android.content.Context;

import com.heapanalytics.android.internal.h1;

import java.util.Map;

/**
 * Facade that exposes Heap public API methods.
 */
public class HeapFacade {

    public static void setGlobalProperties(Map<String, String> properties) {
        h1.b(properties);
    }

    public static void setUserProperties(Map<String, String> userProperties) {
        h1.c(userProperties);
    }

    public static void reset() {
        h1.e();
    }

    public static String getUserId() {
        return h1.u();
    }

    public static void setIdentity(String identity) {
        h1.v(identity);
    }

    public static void initialize(Context context, String appId) {
        h1.w(context, appId);
    }

    public static void setAppKey(String value) {
        h1.A(value);
    }

    public static void flush() {
        h1.B();
    }

    public static void track(String name, Map<String, String> properties) {
        h1.D(name, properties);
    }
}
