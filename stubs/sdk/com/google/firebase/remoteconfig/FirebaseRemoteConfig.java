package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config (firebase-config is not served here; it reads the context
 * from the served FirebaseApp). It answers from the defaults the app sets
 * (an XML resource of &lt;entry&gt;&lt;key/&gt;&lt;value/&gt;&lt;/entry&gt;); fetch and activate
 * succeed at once and change nothing, as no remote config server is reachable.
 */
public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    /** Reads the defaults from an XML resource in the remote config defaults format. */
    public void setDefaults(int resourceId) {
        Map<String, String> values = new HashMap<>();
        try (XmlResourceParser parser = FirebaseApp.getInstance().getApplicationContext()
                .getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlResourceParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null && value != null) {
                        values.put(key, value);
                    }
                    if ("entry".equals(parser.getName())) {
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlResourceParser.TEXT && tag != null) {
                    if ("key".equals(tag)) key = parser.getText();
                    else if ("value".equals(tag)) value = parser.getText();
                }
            }
        } catch (Exception e) {
            android.util.Log.w("FirebaseRemoteConfig", "Could not read the defaults", e);
            return;
        }
        defaults.clear();
        defaults.putAll(values);
    }

    /**
     * The library fetches from the Remote Config backend; here the task completes at once and no
     * value changes.
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(null);
    }

    /**
     * This always reports false, as if nothing new was activated; the library reports true when it
     * activated fetched values.
     */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        String value = defaults.get(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public boolean getBoolean(String key) {
        String value = defaults.get(key);
        if (value == null) return DEFAULT_VALUE_FOR_BOOLEAN;
        // The library also reads "t" as true; here "t" gives false.
        return value.equalsIgnoreCase("true") || value.equals("1") || value.equalsIgnoreCase("yes")
                || value.equalsIgnoreCase("on") || value.equalsIgnoreCase("y");
    }
}
