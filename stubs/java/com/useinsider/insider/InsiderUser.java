// Stand-in for the Insider SDK's current user: only the members this app calls; logs each call.
package com.useinsider.insider;

import android.util.Log;

public class InsiderUser {
    private static final String TAG = "InsiderUser";

    public void login(InsiderIdentifiers identifiers) {
        Log.i(TAG, "login " + identifiers);
    }

    public void setCustomAttributeWithString(String key, String value) {
        Log.i(TAG, "setCustomAttributeWithString " + key + " " + value);
    }

    public void logout() {
        Log.i(TAG, "logout");
    }
}
