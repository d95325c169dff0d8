/*
 * Stand-in for Segment's Analytics (com.segment.analytics), written from the app's calls. The served library needs a
 * write key for the maker's service and sends events to its servers; an analytics service is not rebuilt here, so
 * this keeps the events the app tracks, and the user it identifies, in memory.
 */
package com.segment.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Analytics {
    private static Analytics singleton;

    /** The events tracked, as "name" or "name {properties}". */
    public final List<String> tracked = new ArrayList<>();

    /** The user named by the last identify, null after reset. */
    public String userId;

    public static synchronized Analytics with(Context context) {
        if (singleton == null) singleton = new Analytics();
        return singleton;
    }

    public void track(String event) {
        track(event, new Properties());
    }

    public synchronized void track(String event, Properties properties) {
        tracked.add(properties.isEmpty() ? event : event + " " + properties);
    }

    public synchronized void identify(String userId) {
        this.userId = userId;
    }

    public synchronized void reset() {
        userId = null;
    }
}
