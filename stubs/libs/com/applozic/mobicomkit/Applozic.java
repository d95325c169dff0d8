// Stand-in for the Applozic chat SDK (not served by the Maven registry; the chat service is not
// rebuilt), written from the app's calls.
package com.applozic.mobicomkit;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the device's push registration id in the chat preferences. */
public class Applozic {

    private static final String KEY_DEVICE_REGISTRATION_ID = "device_registration_id";

    private final SharedPreferences prefs;

    private Applozic(Context context) {
        prefs = ApplozicClient.prefs(context);
    }

    public static Applozic getInstance(Context context) {
        return new Applozic(context);
    }

    public String getDeviceRegistrationId() {
        return prefs.getString(KEY_DEVICE_REGISTRATION_ID, null);
    }

    public void setDeviceRegistrationId(String registrationId) {
        prefs.edit().putString(KEY_DEVICE_REGISTRATION_ID, registrationId).apply();
    }
}
