/*
 * Logs the current Insider user out each time the tag fires and ignores the contents of the map.
 */
package com.elrono.vaesdothrak.GTMClass;

import androidx.annotation.Keep;

import com.google.android.gms.tagmanager.CustomTagProvider;
import com.useinsider.insider.Insider;

import java.util.Map;

@Keep
public class GTMInsiderTrackUserLogout implements CustomTagProvider {
    @Override
    public void execute(Map<String, Object> map) {
        Insider.Instance.getCurrentUser().logout();
    }
}
