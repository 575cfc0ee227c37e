/*
 * Wraps one String setting. get returns the stored value, or the default when nothing is stored
 * (null unless another default is given). set and delete commit through apply, which writes to
 * disk in the background.
 */
package ua.telviro.data.prefs;

import android.content.SharedPreferences;

/**
 * One String value stored in SharedPreferences under a fixed key.
 */
public class StringPreference {
    private final SharedPreferences preferences;
    private final String key;
    private final String defaultValue;

    public StringPreference(SharedPreferences preferences, String key) {
        this(preferences, key, null);
    }

    public StringPreference(SharedPreferences preferences, String key, String defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String get() {
        return preferences.getString(key, defaultValue);
    }

    public boolean isSet() {
        // Tells a stored value apart from the default, even when the stored value equals the
        // default.
        return preferences.contains(key);
    }

    public void set(String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void delete() {
        preferences.edit().remove(key).apply();
    }
}
