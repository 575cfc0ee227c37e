/*
 * String variant of SharedPreferenceLiveData, supplying its typed read.
 */
package com.bank.data.preferences;

import android.content.SharedPreferences;

/**
 * A String preference as live data; see SharedPreferenceLiveData.
 */
public class SharedPreferenceStringLiveData extends SharedPreferenceLiveData<String> {

    public SharedPreferenceStringLiveData(SharedPreferences sharedPrefs, String key, String defaultValue) {
        super(sharedPrefs, key, defaultValue);
    }

    @Override
    protected String readValue(String key, String defaultValue) {
        // getString returns defaultValue when the key is absent, and that default may be null, so
        // observers can receive null.
        return sharedPrefs.getString(key, defaultValue);
    }
}
