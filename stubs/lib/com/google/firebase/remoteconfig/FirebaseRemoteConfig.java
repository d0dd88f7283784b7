// Stand-in: Firebase Remote Config (not served). Answers the defaults set on it and "" for any
// other key, as the real one does before a fetch.
package com.google.firebase.remoteconfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, String> values = new ConcurrentHashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setDefaultsAsync(Map<String, Object> defaults) {
        defaults.forEach((key, value) -> values.put(key, String.valueOf(value)));
    }

    /** getString(key) */
    public String d(String key) {
        return values.getOrDefault(key, "");
    }
}
