/*
 * Forwards Google Tag Manager custom-tag calls to Heap through HeapFacade, choosing by the
 * "function" entry among tracking an event, setting user properties and setting the identity. No
 * context or setup call is kept here, so execute acts on the map at once.
 */
package com.elrono.vaesdothrak.GTMClass;

import android.util.Log;

import androidx.annotation.Keep;

import com.google.android.gms.tagmanager.CustomTagProvider;

import app.heap.HeapFacade;

import java.util.HashMap;
import java.util.Map;

@Keep
public class GTMHeapProvider implements CustomTagProvider {
    private static final String TAG = "GTMHeapProvider";

    private static final String ACTION_TYPE_KEY = "function";

    private static final String LOG_EVENT_ACTION_TYPE = "log_event";
    private static final String SET_USER_ID_TYPE = "set_user_id";
    private static final String SET_USER_PROPS_TYPE = "set_user_props";
    private static final String USER_ID_FIELD = "user_id";

    @Override
    public void execute(Map<String, Object> map) {
        if (!map.containsKey(ACTION_TYPE_KEY)) {
            Log.w(TAG, "Map does not contain the action type key: " + ACTION_TYPE_KEY);
            return;
        }

        // Removing "function" keeps it out of the properties that convertMap builds. A null value
        // becomes "null" and reaches the default case.
        String actionType = String.valueOf(map.remove(ACTION_TYPE_KEY));
        switch (actionType) {
            case LOG_EVENT_ACTION_TYPE: {
                logEvent(map);
                break;
            }
            case SET_USER_PROPS_TYPE: {
                setUserProps(map);
                break;
            }
            case SET_USER_ID_TYPE: {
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
        // event_type must be a String or absent, and because it stays in the map it is also sent
        // as a property.
        String eventName = (String) map.get("event_type");

        HeapFacade.track(eventName, convertMap(map));
    }

    private void setUserProps(Map<String, Object> map) {
        HeapFacade.setUserProperties(convertMap(map));
    }

    private void setUserId(Map<String, Object> map) {
        // user_id must be a String or absent here, so a numeric ID is not converted to text.
        String userId = (String) map.get(USER_ID_FIELD);

        HeapFacade.setIdentity(userId);
    }

    /**
     * Keeps only String values: {event_type: "buy", price: 5} yields just {event_type: "buy"}, and
     * numbers, booleans and nulls are dropped.
     */
    private Map<String, String> convertMap(Map<String, Object> map) {
        Map<String, String> resultMap = new HashMap<>();

        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry.getValue() instanceof String) {
                resultMap.put(entry.getKey(), (String) entry.getValue());
            }
        }

        return resultMap;
    }
}
