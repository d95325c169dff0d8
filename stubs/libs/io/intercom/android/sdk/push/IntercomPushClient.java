// Stand-in for the Intercom SDK (its served base cannot load here: its dependencies are not
// served), written from the app's calls.
package io.intercom.android.sdk.push;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Recognises Intercom pushes (receiver = intercom_sdk), keeps those it handles and the last push token. */
public class IntercomPushClient {

    /** The Intercom pushes handled so far, oldest first. */
    public static final List<Map<String, String>> handledPushes =
            Collections.synchronizedList(new ArrayList<>());

    private static volatile String pushToken;

    public boolean isIntercomPush(Map<String, String> data) {
        return "intercom_sdk".equals(data.get("receiver"));
    }

    public void handlePush(Application application, Map<String, String> data) {
        handledPushes.add(new HashMap<>(data));
    }

    public void sendTokenToIntercom(Application application, String token) {
        pushToken = token;
    }

    public static String getPushToken() {
        return pushToken;
    }
}
