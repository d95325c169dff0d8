// Stand-in for the Facebook SDK's AppEventsLogger (facebook-core 16.0.0 is served, but its
// newLogger needs FacebookSdk.sdkInitialize, an application id and calls to Facebook's servers),
// written from the app's calls. Nothing is sent anywhere: each logged event is kept in events.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppEventsLogger {

    /** One logged event: its name and parameters. */
    public static final class Event {
        public final String name;
        public final Bundle parameters;

        Event(String name, Bundle parameters) {
            this.name = name;
            this.parameters = parameters;
        }
    }

    /** Every event logged, oldest first. */
    public final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        events.add(new Event(eventName, parameters == null ? null : new Bundle(parameters)));
    }
}
