// Stand-in for Firebase Remote Config (a cloud service that needs credentials the app does not
// ship). Values are held in memory; setDefaultsAsync sets them (a test's call does so). Unset
// keys give false, "" and 0, as the real client does offline.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private final Map<String, Object> values = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        // Replaces every value; with no fetch here, these are the only values read.
        values.clear();
        values.putAll(defaults);
        return Task.forResult(null);
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        Object value = values.get(key);
        return new FirebaseRemoteConfigValue(value == null ? "" : String.valueOf(value));
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public boolean getBoolean(String key) {
        return getValue(key).asBoolean();
    }

    public long getLong(String key) {
        return getValue(key).asLong();
    }
}
