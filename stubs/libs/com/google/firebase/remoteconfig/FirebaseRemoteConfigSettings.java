// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (firebase-config is not
// served by the Maven registry), written from the app's calls.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
