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

    public void initialize(Context context, String apiKey) {
        Log.i(TAG, "initialize " + apiKey);
    }

    /** A minified name whose meaning the app's call doesn't show: the call is only logged. */
    public void m() {
        Log.i(TAG, "m");
    }

    public void logEvent(String eventType, JSONObject eventProperties) {
        Log.i(TAG, "logEvent " + eventType + " " + eventProperties);
    }

    public void setUserProperties(JSONObject userProperties) {
        Log.i(TAG, "setUserProperties " + userProperties);
    }

    public void setUserId(String userId) {
        Log.i(TAG, "setUserId " + userId);
    }
}
