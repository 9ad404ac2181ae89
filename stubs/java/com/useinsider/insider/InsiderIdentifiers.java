// Stand-in for the Insider SDK's user identifiers: only the members this app calls; logs each call.
package com.useinsider.insider;

import android.util.Log;

public class InsiderIdentifiers {
    private static final String TAG = "InsiderIdentifiers";

    private String email;
    private String phoneNumber;
    private String userId;

    public InsiderIdentifiers addEmail(String email) {
        Log.i(TAG, "addEmail " + email);
        this.email = email;
        return this;
    }

    public InsiderIdentifiers addPhoneNumber(String phoneNumber) {
        Log.i(TAG, "addPhoneNumber " + phoneNumber);
        this.phoneNumber = phoneNumber;
        return this;
    }

    public InsiderIdentifiers addUserID(String userId) {
        Log.i(TAG, "addUserID " + userId);
        this.userId = userId;
        return this;
    }

    /** What the user's login logs. */
    @Override
    public String toString() {
        return "email=" + email + " phone=" + phoneNumber + " userId=" + userId;
    }
}
