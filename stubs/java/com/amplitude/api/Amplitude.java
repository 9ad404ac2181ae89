// Stand-in for the Amplitude SDK's client: only the members this app calls; logs each call.
package com.amplitude.api;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class Amplitude {
    private static final String TAG = "Amplitude";

    private static final Amplitude instance = new Amplitude();

    public static Amplitude getInstance() {
        return instance;
    }

    /** Initialize. */
    public void u(Context context, String apiKey) {
        Log.i(TAG, "initialize " + apiKey);
    }

    /** Enable foreground tracking. */
    public void m() {
        Log.i(TAG, "enableForegroundTracking");
    }

    /** Log event. */
    public void E(String eventType, JSONObject eventProperties) {
        Log.i(TAG, "logEvent " + eventType + " " + eventProperties);
    }

    /** Set user properties. */
    public void b0(JSONObject userProperties) {
        Log.i(TAG, "setUserProperties " + userProperties);
    }

    /** Set user id. */
    public void Z(String userId) {
        Log.i(TAG, "setUserId " + userId);
    }
}
