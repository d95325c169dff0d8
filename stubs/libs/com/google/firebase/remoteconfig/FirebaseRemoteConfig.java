// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config is not served by the
// Maven registry), written from the app's calls. Values are the defaults given to
// setDefaultsAsync, each overridable by a local setting: the system property "remoteconfig.<key>".
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/** There is no server to fetch from: fetches complete at once and the local settings stay in force. */
public class FirebaseRemoteConfig {

    public static final String PROPERTY_PREFIX = "remoteconfig.";

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private volatile Map<String, Object> defaults = new HashMap<>();
    private volatile FirebaseRemoteConfigSettings settings;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults = new HashMap<>(defaults);
        return Tasks.forResult(null);
    }

    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    /** Nothing was fetched, so no new values are activated: false, as when the active values are current. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    /** Nothing was fetched, so there are no new values to activate: false. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public long getLong(String key) {
        Object value = value(key);
        if (value instanceof Number) return ((Number) value).longValue();
        try {
            return value != null ? Long.parseLong(value.toString().trim()) : 0L;
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        Object value = value(key);
        if (value instanceof Boolean) return (Boolean) value;
        return value != null && Boolean.parseBoolean(value.toString().trim());
    }

    private Object value(String key) {
        String local = System.getProperty(PROPERTY_PREFIX + key);
        return local != null ? local : defaults.get(key);
    }
}
