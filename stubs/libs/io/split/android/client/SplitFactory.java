// Stand-in for the Split SDK's SplitFactory (Split is not served by the Maven registry), written
// from the app's calls.
package io.split.android.client;

import io.split.android.client.api.Key;

/** Holds the one client for its key. */
public class SplitFactory {

    private final SplitClient client;

    SplitFactory(Key key) {
        this.client = new SplitClient(key);
    }

    public SplitClient client() {
        return client;
    }
}
