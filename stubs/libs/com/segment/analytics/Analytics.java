/*
 * Stand-in for Segment's Analytics (com.segment.analytics), written from the app's calls. The served library needs a
 * write key for the maker's service and sends events to its servers; an analytics service is not rebuilt here, so
 * this keeps the events the app tracks in memory, in order.
 */
package com.segment.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Analytics {
    private static Analytics singleton;

    /** The events tracked, as "name" or "name {properties}". */
    public final List<String> tracked = new ArrayList<>();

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
}
