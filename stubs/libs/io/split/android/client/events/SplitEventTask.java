// Stand-in for the Split SDK's SplitEventTask (Split is not served by the Maven registry), written
// from the app's calls.
package io.split.android.client.events;

import io.split.android.client.SplitClient;

/** Runs when an event fires: onPostExecution on a background thread, then onPostExecutionView on the main thread. */
public class SplitEventTask {

    public void onPostExecution(SplitClient client) {
    }

    public void onPostExecutionView(SplitClient client) {
    }
}
