// Stand-in for the Applozic chat SDK (not served by the Maven registry; the chat service is not
// rebuilt), written from the app's calls.
package com.applozic.mobicomkit.api.account.register;

import android.content.Context;

import com.applozic.mobicomkit.api.account.user.MobiComUserPreference;

public class RegisterUserClientService {

    private final Context context;

    public RegisterUserClientService(Context context) {
        this.context = context;
    }

    /** Records the new push token as the one the chat service sends to. */
    public void updatePushNotificationId(String pushNotificationId) {
        MobiComUserPreference.getInstance(context).setPushNotificationId(pushNotificationId);
    }
}
