// Stand-in for the Applozic chat SDK (not served by the Maven registry; the chat service is not
// rebuilt), written from the app's calls.
package com.applozic.mobicomkit.api.account.user;

import android.content.Context;

public class UserClientService {

    private final Context context;

    public UserClientService(Context context) {
        this.context = context;
    }

    /** Signs the chat user out of this device. */
    public void logout() {
        MobiComUserPreference.getInstance(context).clear();
    }
}
