// Stand-in for the Split SDK's SplitEvent (Split is not served by the Maven registry), written
// from the app's calls.
package io.split.android.client.events;

public enum SplitEvent {
    SDK_READY
}
