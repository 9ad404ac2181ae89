/*
 * Forwards Google Tag Manager custom-tag calls to Amplitude, where a "function" entry picks
 * logging an event, setting user properties or setting the user ID, and the rest of the map
 * becomes the payload. setApplicationContext stores a static context and initializes Amplitude,
 * and execute drops every call until that context exists.
 */
package com.elrono.vaesdothrak.GTMClass;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;

import com.amplitude.api.Amplitude;
import com.google.android.gms.tagmanager.CustomTagProvider;

import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

@Keep
public class GTMAmplitudeProvider implements CustomTagProvider {
    private static final String TAG = "GTMAmplitudeProvider";

    private static final String ACTION_TYPE_KEY = "function";
    private static final String SET_USER_PROPS_ACTION_TYPE = "set_user_props";
    private static final String LOG_EVENT_ACTION_TYPE = "log_event";
    private static final String SET_USER_ID_ACTION_TYPE = "set_user_id";
    private static final String SET_USER_ID_VARIABLE = "user_id";

    private static Context sApplicationContext = null;

    @Override
    public void execute(Map<String, Object> map) {
        // Calls that arrive before setApplicationContext are logged and lost, not queued.
        if (sApplicationContext == null) {
            Log.w(TAG, "No application context provided to this tag provider.");
            return;
        }

        if (!map.containsKey(ACTION_TYPE_KEY)) {
            Log.w(TAG, "Map does not contain the action type key: " + ACTION_TYPE_KEY);
            return;
        }

        // Removing the key keeps "function" out of the payload sent below, and it also changes the
        // caller's map. String.valueOf turns a null value into "null", which falls to the default
        // case.
        String actionType = String.valueOf(map.remove(ACTION_TYPE_KEY));
        switch (actionType) {
            case LOG_EVENT_ACTION_TYPE: {
                logEvent(map);
                break;
            }
            case SET_USER_PROPS_ACTION_TYPE: {
                setUserProperties(map);
                break;
            }
            case SET_USER_ID_ACTION_TYPE: {
                setUserId(map);
                break;
            }
            default: {
                Log.w(TAG, "Got unknown action type: " + actionType);
                break;
            }
        }
    }

    private void logEvent(Map<String, Object> map) {
        // event_type must be a String or absent, and it stays in the map, so it is also sent as an
        // event property.
        String eventName = (String) map.get("event_type");
        JSONObject eventProperties = new JSONObject(map);

        Amplitude.getInstance().logEvent(eventName, eventProperties);
    }

    private void setUserProperties(Map<String, Object> map) {
        JSONObject userProperties = new JSONObject(map);

        Amplitude.getInstance().setUserProperties(userProperties);
    }

    /**
     * Objects.toString also accepts IDs that are not Strings, so a numeric 42 becomes "42".
     */
    private void setUserId(Map<String, Object> map) {
        // A missing user_id stays null, not the text "null".
        String userId = Objects.toString(map.get(SET_USER_ID_VARIABLE), null);

        Amplitude.getInstance().setUserId(userId);
    }

    public static void setApplicationContext(Context context) {
        if (context != null) {
            // A null argument is ignored and leaves any earlier context and initialization in
            // place.
            sApplicationContext = context.getApplicationContext();

            // access the amplitudeInstance
            Amplitude.getInstance().initialize(sApplicationContext, "YOUR_AMPLITUDE_API_KEY");
            Amplitude.getInstance().m();
        }
    }
}
