// Stand-in for the Split SDK's SplitClient (Split is not served by the Maven registry), written
// from the app's calls. Treatments come from a local setting, the system property
// "split.treatments" ("name=value,name2=value2"); a split not named there is "control".
package io.split.android.client;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import io.split.android.client.api.Key;
import io.split.android.client.events.SplitEvent;
import io.split.android.client.events.SplitEventTask;

/** Answers treatments for one key. There is nothing to download, so it is ready at once. */
public class SplitClient {

    public static final String TREATMENTS_PROPERTY = "split.treatments";
    public static final String CONTROL = "control";

    private final Key key;
    private volatile boolean destroyed = false;

    SplitClient(Key key) {
        this.key = key;
    }

    public String getTreatment(String splitName) {
        if (destroyed) return CONTROL;
        String treatments = System.getProperty(TREATMENTS_PROPERTY, "");
        for (String entry : treatments.split(",")) {
            int eq = entry.indexOf('=');
            if (eq > 0 && entry.substring(0, eq).trim().equals(splitName)) {
                return entry.substring(eq + 1).trim();
            }
        }
        return CONTROL;
    }

    /** Attributes only matter to targeting rules, and the local setting has none. */
    public String getTreatment(String splitName, Map<String, Object> attributes) {
        return getTreatment(splitName);
    }

    /**
     * SDK_READY: onPostExecution on a background thread, then onPostExecutionView on the main thread. Once the
     * client is destroyed, what is left of it does not run: a stopped client sends no events.
     */
    public void on(SplitEvent event, SplitEventTask task) {
        if (destroyed) return;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            if (destroyed) return;
            task.onPostExecution(this);
            mainHandler.post(() -> {
                if (!destroyed) task.onPostExecutionView(this);
            });
        }, "split-sdk-ready").start();
    }

    public void destroy() {
        destroyed = true;
    }
}
