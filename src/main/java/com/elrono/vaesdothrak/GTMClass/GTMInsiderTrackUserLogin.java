package com.elrono.vaesdothrak.GTMClass;

import androidx.annotation.Keep;

import com.google.android.gms.tagmanager.CustomTagProvider;
import com.useinsider.insider.Insider;
import com.useinsider.insider.InsiderIdentifiers;

import java.util.Map;

/**
 * Logs in the current Insider user with the email, phone and user ID from the map, then records
 * platform_type as a custom attribute.
 */
@Keep
public class GTMInsiderTrackUserLogin implements CustomTagProvider {
    private static final String FIELD_USER_ID = "user_id";
    private static final String FIELD_PHONE_NUMBER = "phone_number";
    private static final String FIELD_USER_EMAIL = "email";
    private static final String FIELD_PLATFORM_TYPE = "platform_type";

    @Override
    public void execute(Map<String, Object> map) {
        // Each field has to be a String or absent for these casts.
        String userId = (String) map.get(FIELD_USER_ID);
        String phoneNumber = (String) map.get(FIELD_PHONE_NUMBER);
        String email = (String) map.get(FIELD_USER_EMAIL);
        String platformType = (String) map.get(FIELD_PLATFORM_TYPE);

        InsiderIdentifiers identifiers = new InsiderIdentifiers();
        identifiers.addEmail(email);
        // A plus is added in front, so phone_number is expected without one. For example, "62812"
        // becomes "+62812", and a missing number stays null, as a missing email or user ID does.
        identifiers.addPhoneNumber(phoneNumber == null ? null : "+" + phoneNumber);
        identifiers.addUserID(userId);

        Insider.Instance.getCurrentUser().login(identifiers);

        Insider.Instance.getCurrentUser().setCustomAttributeWithString(FIELD_PLATFORM_TYPE, platformType);
    }
}
