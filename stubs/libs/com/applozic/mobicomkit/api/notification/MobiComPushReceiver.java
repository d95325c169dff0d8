// Stand-in for the Applozic chat SDK (not served by the Maven registry; the chat service is not
// rebuilt), written from the app's calls.
package com.applozic.mobicomkit.api.notification;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Recognises chat pushes (a key starting with APPLOZIC_) and keeps those it is given to process. */
public class MobiComPushReceiver {

    /** The chat pushes processed so far, oldest first. */
    public static final List<Map<String, String>> processedMessages =
            Collections.synchronizedList(new ArrayList<>());

    public static boolean isMobiComPushNotification(Map<String, String> data) {
        for (String key : data.keySet()) {
            if (key.startsWith("APPLOZIC_")) return true;
        }
        return false;
    }

    public static void processMessageAsync(Context context, Map<String, String> data) {
        processedMessages.add(new HashMap<>(data));
    }
}
