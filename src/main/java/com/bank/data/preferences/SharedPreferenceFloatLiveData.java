/*
 * Float variant of SharedPreferenceLiveData, supplying its typed read.
 */
package com.bank.data.preferences;

import android.content.SharedPreferences;

/**
 * A Float preference as live data; see SharedPreferenceLiveData.
 */
public class SharedPreferenceFloatLiveData extends SharedPreferenceLiveData<Float> {

    public SharedPreferenceFloatLiveData(SharedPreferences sharedPrefs, String key, Float defaultValue) {
        super(sharedPrefs, key, defaultValue);
    }

    @Override
    protected Float readValue(String key, Float defaultValue) {
        // defaultValue is unboxed for getFloat, so it must be non-null; it is returned when the
        // key is absent.
        return sharedPrefs.getFloat(key, defaultValue);
    }
}
