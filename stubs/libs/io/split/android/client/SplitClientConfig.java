// Stand-in for the Split SDK's SplitClientConfig (Split is not served by the Maven registry),
// written from the app's calls.
package io.split.android.client;

public class SplitClientConfig {

    private SplitClientConfig() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        public SplitClientConfig build() {
            return new SplitClientConfig();
        }
    }
}
