// Stand-in for the Split SDK's Key (Split is not served by the Maven registry), written from the
// app's calls.
package io.split.android.client.api;

/** The user the treatments are asked for. */
public class Key {

    private final String matchingKey;
    private final String bucketingKey;

    public Key(String matchingKey, String bucketingKey) {
        this.matchingKey = matchingKey;
        this.bucketingKey = bucketingKey;
    }
}
