// Stand-in for the Applozic chat SDK (not served by the Maven registry; the chat service is not
// rebuilt), written from the app's calls.
package com.applozic.mobicomkit.api.account.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.applozic.mobicomkit.ApplozicClient;

/** The chat user signed in on this device, kept in the chat preferences. */
public class MobiComUserPreference {

    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_PUSH_NOTIFICATION_ID = "push_notification_id";

    private final SharedPreferences prefs;

    private MobiComUserPreference(Context context) {
        prefs = ApplozicClient.prefs(context);
    }

    public static MobiComUserPreference getInstance(Context context) {
        return new MobiComUserPreference(context);
    }

    public boolean isRegistered() {
        return prefs.getString(KEY_USER_ID, null) != null;
    }

    void setUserId(String userId) {
        prefs.edit().putString(KEY_USER_ID, userId).apply();
    }

    public void setPushNotificationId(String pushNotificationId) {
        prefs.edit().putString(KEY_PUSH_NOTIFICATION_ID, pushNotificationId).apply();
    }

    void clear() {
        prefs.edit().remove(KEY_USER_ID).remove(KEY_PUSH_NOTIFICATION_ID).apply();
    }
}
