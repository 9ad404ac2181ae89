// Stand-in for the Insider SDK's event: only the members this app calls; logs each call.
package com.useinsider.insider;

import android.util.Log;

import java.util.Arrays;
import java.util.Date;

public class InsiderEvent {
    private static final String TAG = "InsiderEvent";

    private final String name;

    InsiderEvent(String name) {
        this.name = name;
    }

    public InsiderEvent addParameterWithString(String key, String value) {
        Log.i(TAG, name + " string " + key + " " + value);
        return this;
    }

    public InsiderEvent addParameterWithInt(String key, int value) {
        Log.i(TAG, name + " int " + key + " " + value);
        return this;
    }

    public InsiderEvent addParameterWithBoolean(String key, boolean value) {
        Log.i(TAG, name + " boolean " + key + " " + value);
        return this;
    }

    public InsiderEvent addParameterWithDate(String key, Date value) {
        Log.i(TAG, name + " date " + key + " " + value.getTime());
        return this;
    }

    public InsiderEvent addParameterWithArray(String key, String[] value) {
        Log.i(TAG, name + " array " + key + " " + Arrays.toString(value));
        return this;
    }

    public InsiderEvent addParameterWithDouble(String key, double value) {
        Log.i(TAG, name + " double " + key + " " + value);
        return this;
    }

    /**
     * This stub only logs the event name, whereas build() in the Insider SDK sends the tagged
     * event along with the parameters added to it.
     */
    public void build() {
        Log.i(TAG, name + " build");
    }
}
