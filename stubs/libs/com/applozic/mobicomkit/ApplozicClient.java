// Stand-in for the Applozic chat SDK (not served by the Maven registry; the chat service is not
// rebuilt), written from the app's calls.
package com.applozic.mobicomkit;

import android.content.Context;
import android.content.SharedPreferences;

/** Turns chat notifications on and off; the choice is kept in the chat preferences. */
public class ApplozicClient {

    private static final String KEY_NOTIFICATIONS_ENABLED = "notifications_enabled";

    private final SharedPreferences prefs;

    private ApplozicClient(Context context) {
        prefs = prefs(context);
    }

    /** The preferences every part of this stand-in keeps its state in. */
    public static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("applozic", Context.MODE_PRIVATE);
    }

    public static ApplozicClient getInstance(Context context) {
        return new ApplozicClient(context);
    }

    public void enableNotification() {
        prefs.edit().putBoolean(KEY_NOTIFICATIONS_ENABLED, true).apply();
    }

    public void disableNotification() {
        prefs.edit().putBoolean(KEY_NOTIFICATIONS_ENABLED, false).apply();
    }
}
