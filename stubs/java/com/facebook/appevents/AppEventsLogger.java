// Stand-in for the Facebook SDK's AppEventsLogger: only the members this app calls; logs each call.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

public class AppEventsLogger {
    private static final String TAG = "AppEventsLogger";

    public static AppEventsLogger newLogger(Context context) {
        Log.i(TAG, "newLogger " + context);
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        // Nothing is queued for Facebook here, unlike the SDK, which sends events.
        Log.i(TAG, "logEvent " + eventName + " " + parameters);
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
        Log.i(TAG, "logPurchase " + purchaseAmount + " " + currency + " " + parameters);
    }
}
