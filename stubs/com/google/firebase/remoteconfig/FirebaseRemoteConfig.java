/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
 * serves: a plain stand-in that lets the app run. Nothing is fetched, so every key has the
 * static default value: false for booleans and the empty string for strings.
 */
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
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
}
