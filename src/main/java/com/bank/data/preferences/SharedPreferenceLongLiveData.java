/*
 * Long variant of SharedPreferenceLiveData, supplying its typed read.
 */
package com.bank.data.preferences;

import android.content.SharedPreferences;

/**
 * A Long preference as live data; see SharedPreferenceLiveData.
 */
public class SharedPreferenceLongLiveData extends SharedPreferenceLiveData<Long> {

    public SharedPreferenceLongLiveData(SharedPreferences sharedPrefs, String key, Long defaultValue) {
        super(sharedPrefs, key, defaultValue);
    }

    @Override
    protected Long readValue(String key, Long defaultValue) {
        // defaultValue is unboxed for getLong, so it must be non-null; it is returned when the key
        // is absent.
        return sharedPrefs.getLong(key, defaultValue);
    }
}
