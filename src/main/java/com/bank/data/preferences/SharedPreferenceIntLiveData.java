/*
 * Integer variant of SharedPreferenceLiveData, supplying its typed read.
 */
package com.bank.data.preferences;

import android.content.SharedPreferences;

/**
 * An Integer preference as live data; see SharedPreferenceLiveData.
 */
public class SharedPreferenceIntLiveData extends SharedPreferenceLiveData<Integer> {

    public SharedPreferenceIntLiveData(SharedPreferences sharedPrefs, String key, Integer defaultValue) {
        super(sharedPrefs, key, defaultValue);
    }

    @Override
    protected Integer readValue(String key, Integer defaultValue) {
        // defaultValue is unboxed for getInt, so it must be non-null; it is returned when the key
        // is absent.
        return sharedPrefs.getInt(key, defaultValue);
    }
}
