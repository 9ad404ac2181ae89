// Stand-in for the Insider SDK's entry point: only the members this app calls; logs each call.
package com.useinsider.insider;

import android.util.Log;

public enum Insider {
    Instance;

    private static final String TAG = "Insider";

    private final InsiderUser currentUser = new InsiderUser();

    public InsiderEvent tagEvent(String name) {
        Log.i(TAG, "tagEvent " + name);
        return new InsiderEvent(name);
    }

    public InsiderUser getCurrentUser() {
        return currentUser;
    }
}
