/*
 * Boolean variant of SharedPreferenceLiveData, supplying its typed read.
 */
package com.bank.data.preferences;

import android.content.SharedPreferences;

/**
 * A Boolean preference as live data; see SharedPreferenceLiveData.
 */
public class SharedPreferenceBooleanLiveData extends SharedPreferenceLiveData<Boolean> {

    public SharedPreferenceBooleanLiveData(SharedPreferences sharedPrefs, String key, Boolean defaultValue) {
        super(sharedPrefs, key, defaultValue);
    }

    @Override
    protected Boolean readValue(String key, Boolean defaultValue) {
        // defaultValue is unboxed for getBoolean, so it must be non-null; it is returned when the
        // key is absent.
        return sharedPrefs.getBoolean(key, defaultValue);
    }
}
