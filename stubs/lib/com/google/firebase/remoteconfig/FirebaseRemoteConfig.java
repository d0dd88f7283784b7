// Stand-in: Firebase Remote Config (not served). Answers the defaults set on it and "" for any
// other key, as the real one does before a fetch.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, String> values = new ConcurrentHashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Stores the defaults at once and returns nothing; Firebase's setDefaultsAsync writes them in
     * the background and returns a Task.
     */
    public void setDefaultsAsync(Map<String, Object> defaults) {
        defaults.forEach((key, value) -> values.put(key, String.valueOf(value)));
    }

    /** The defaults in an XML resource: a defaultsMap of entries, each with a key and a value. */
    public void setDefaultsAsync(int resourceId) {
        Map<String, Object> defaults = new HashMap<>();
        try (XmlResourceParser parser = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlResourceParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlResourceParser.TEXT && "value".equals(tag)) {
                    value = parser.getText();
                } else if (event == XmlResourceParser.END_TAG && "entry".equals(parser.getName())) {
                    defaults.put(key, value == null ? "" : value);
                    key = null;
                    value = null;
                } else if (event == XmlResourceParser.END_TAG) {
                    tag = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Unreadable remote config defaults", e);
        }
        setDefaultsAsync(defaults);
    }

    /** getString(key) */
    public String d(String key) {
        return values.getOrDefault(key, "");
    }
}
