// Stand-in for the Split SDK's SplitFactoryBuilder (Split is not served by the Maven registry),
// written from the app's calls.
package io.split.android.client;

import android.content.Context;

import io.split.android.client.api.Key;

public class SplitFactoryBuilder {

    public static SplitFactory build(String apiKey, Key key, SplitClientConfig config, Context context) {
        return new SplitFactory(key);
    }
}
