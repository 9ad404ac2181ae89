/*
 * Builds one Insider event named by the event_name entry and copies each map entry whose value is
 * a String, Integer, Boolean, Date, String[] or Double as a typed parameter. build() then runs
 * only after every parameter has been added.
 */
package com.elrono.vaesdothrak.GTMClass;

import androidx.annotation.Keep;

import com.google.android.gms.tagmanager.CustomTagProvider;
import com.useinsider.insider.Insider;
import com.useinsider.insider.InsiderEvent;

import java.util.Date;
import java.util.Map;

@Keep
public class GTMInsiderTrackEvent implements CustomTagProvider {
    @Override
    public void execute(Map<String, Object> parameters) {
        String eventName = (String) parameters.get("event_name");
        InsiderEvent insiderEvent = Insider.Instance.tagEvent(eventName);
        // The loop also visits event_name, so the name is added a second time as a string
        // parameter. Values of any other type, such as Long or Float, and null values are skipped
        // without notice.
        for (Map.Entry<String, Object> entry : parameters.entrySet()) {
            Object param = entry.getValue();
            if (param instanceof String) {
                insiderEvent.addParameterWithString(entry.getKey(), (String) param);
            } else if (param instanceof Integer) {
                insiderEvent.addParameterWithInt(entry.getKey(), (int) param);
            } else if (param instanceof Boolean) {
                insiderEvent.addParameterWithBoolean(entry.getKey(), (boolean) param);
            } else if (param instanceof Date) {
                insiderEvent.addParameterWithDate(entry.getKey(), (Date) param);
            } else if (param instanceof String[]) {
                insiderEvent.addParameterWithArray(entry.getKey(), (String[]) param);
            } else if (param instanceof Double) {
                insiderEvent.addParameterWithDouble(entry.getKey(), (double) param);
            }
        }

        insiderEvent.build();
    }
}
