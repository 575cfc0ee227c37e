/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
 * serves: a plain stand-in that lets the app run. Nothing is fetched, so every key has the
 * static default value: false for booleans, 0 for longs and the empty string for strings.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class FirebaseRemoteConfig {

    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> values = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized boolean getBoolean(String key) {
        String value = values.get(key);
        if (value == null) {
            return DEFAULT_VALUE_FOR_BOOLEAN;
        }
        return value.equalsIgnoreCase("true") || value.equals("1") || value.equalsIgnoreCase("yes")
                || value.equalsIgnoreCase("on");
    }

    public synchronized String getString(String key) {
        String value = values.get(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public synchronized long getLong(String key) {
        String value = values.get(key);
        if (value == null) {
            return DEFAULT_VALUE_FOR_LONG;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_LONG;
        }
    }

    /** The keys that start with prefix (all keys for an empty prefix). */
    public synchronized Set<String> getKeysByPrefix(String prefix) {
        Set<String> keys = new TreeSet<>();
        for (String key : values.keySet()) {
            if (prefix == null || key.startsWith(prefix)) {
                keys.add(key);
            }
        }
        return keys;
    }

    /** Nothing is fetched: the returned task completes at once. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(null);
    }

    /** Nothing was fetched, so no new values become active: the task's result is false. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }
}
