/*
 * Wraps one int setting. get returns the stored value, or the default when nothing is stored (0
 * unless another default is given). set and delete commit through apply, which writes to disk in
 * the background.
 */
package ua.telviro.data.prefs;

import android.content.SharedPreferences;

/**
 * One int value stored in SharedPreferences under a fixed key.
 */
public class IntPreference {
    private final SharedPreferences preferences;
    private final String key;
    private final int defaultValue;

    public IntPreference(SharedPreferences preferences, String key) {
        this(preferences, key, 0);
    }

    public IntPreference(SharedPreferences preferences, String key, int defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public int get() {
        return preferences.getInt(key, defaultValue);
    }

    /**
     * Tells a stored value apart from the default, even when the stored value equals the default.
     */
    public boolean isSet() {
        return preferences.contains(key);
    }

    public void set(int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void delete() {
        preferences.edit().remove(key).apply();
    }
}
