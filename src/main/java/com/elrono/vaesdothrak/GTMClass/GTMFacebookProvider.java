/*
 * Forwards Google Tag Manager custom-tag calls to the Facebook App Events logger, where the
 * "function" entry selects a plain event or a purchase. The remaining entries become a JSONObject
 * and then, through convertJsonToBundle, the Bundle of parameters the logger takes. The logger is
 * a static field built in setApplicationContext, and execute has no guard of its own, so that
 * method has to run before any tag fires.
 */
package com.elrono.vaesdothrak.GTMClass;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Keep;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.tagmanager.CustomTagProvider;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class GTMFacebookProvider implements CustomTagProvider {
    private static final String TAG = "GTMFacebookProvider";

    private static final String ACTION_TYPE_KEY = "function";
    private static final String LOG_EVENT_ACTION_TYPE = "log_event";
    private static final String LOG_PURCHASE_ACTION_TYPE = "log_purchase";

    /**
     * Shared by all instances and null until setApplicationContext receives a non-null context.
     */
    private static AppEventsLogger mAppEventLogger;
    private static Context sApplicationContext = null;

    @Override
    public void execute(Map<String, Object> map) {
        if (!map.containsKey(ACTION_TYPE_KEY)) {
            Log.w(TAG, "Map does not contain the action type key: " + ACTION_TYPE_KEY);
            return;
        }

        // Removing "function" keeps it out of the parameters. Every other key, including
        // event_type and value, stays in the map and is sent as a parameter.
        String actionType = String.valueOf(map.remove(ACTION_TYPE_KEY));
        switch (actionType) {
            case LOG_EVENT_ACTION_TYPE: {
                logEvent(map);
                break;
            }
            case LOG_PURCHASE_ACTION_TYPE: {
                logPurchase(map);
                break;
            }
            default: {
                Log.w(TAG, "Got unknown action type: " + actionType);
                break;
            }
        }
    }

    private void logEvent(Map<String, Object> map) {
        // event_type must be a String or absent.
        String eventName = (String) map.get("event_type");
        JSONObject eventProperties = new JSONObject(map);

        mAppEventLogger.logEvent(eventName, convertJsonToBundle(eventProperties));
    }

    private void logPurchase(Map<String, Object> map) {
        // "value" has to arrive as a Double or be absent, which reports a purchase of zero. No other
        // numeric type passes the cast.
        Double pointValue = (Double) map.get("value");
        JSONObject eventProperties = new JSONObject(map);

        // Every purchase uses the fixed currency code "IDR". A value of 15000.0 becomes the amount
        // 15000.0, and because "value" is still in the map it appears again among the parameters.
        mAppEventLogger.logPurchase(pointValue == null ? BigDecimal.ZERO : BigDecimal.valueOf(pointValue),
                Currency.getInstance("IDR"), convertJsonToBundle(eventProperties));
    }

    /**
     * Copies each top-level key into a Bundle, choosing the put method by the simple class name of
     * the value and recursing into nested JSONObjects, so nesting depth is kept.
     */
    private static Bundle convertJsonToBundle(JSONObject jsonObject) {
        Bundle resultBundle = new Bundle();
        String currentKey;
        Object currentValue;

        try {
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                currentKey = iterator.next();
                currentValue = jsonObject.get(currentKey);

                switch (currentValue.getClass().getSimpleName()) {
                    case "String":
                        resultBundle.putString(currentKey, (String) currentValue);
                        break;
                    case "Integer":
                        resultBundle.putInt(currentKey, (Integer) currentValue);
                        break;
                    case "Long":
                        resultBundle.putLong(currentKey, (Long) currentValue);
                        break;
                    case "Boolean":
                        resultBundle.putBoolean(currentKey, (Boolean) currentValue);
                        break;
                    case "JSONObject":
                        resultBundle.putBundle(currentKey,
                                convertJsonToBundle((JSONObject) currentValue));
                        break;
                    case "Double":
                        resultBundle.putDouble(currentKey, (Double) currentValue);
                        break;
                    case "Float":
                        resultBundle.putFloat(currentKey, (Float) currentValue);
                        break;
                    default:
                        // Unlisted types keep their key but store only the class name, so a
                        // JSONArray value arrives as the text "JSONArray".
                        resultBundle.putString(currentKey, currentValue.getClass().getSimpleName());
                        break;
                }
            }
        } catch (JSONException jsonException) {
            // The keys copied before the exception are kept, and the partial Bundle is still
            // returned.
            jsonException.printStackTrace();
        }

        return resultBundle;
    }

    public static void setApplicationContext(Context context) {
        if (context != null) {
            // Only the application context is kept, since the logger and the static field can
            // outlive any Activity that is passed in.
            sApplicationContext = context.getApplicationContext();

            mAppEventLogger = AppEventsLogger.newLogger(sApplicationContext);
        }
    }
}
