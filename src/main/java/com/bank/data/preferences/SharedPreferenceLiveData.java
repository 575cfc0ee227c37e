package com.bank.data.preferences;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

/**
 * Live view of one preference key: while observed it holds the stored value (defaultValue when the
 * key is absent) and follows every change written to that key.
 */
public abstract class SharedPreferenceLiveData<T> extends LiveData<T> {

    protected final SharedPreferences sharedPrefs;
    private final String key;
    protected final T defaultValue;

    private final SharedPreferences.OnSharedPreferenceChangeListener changeListener;

    protected SharedPreferenceLiveData(SharedPreferences sharedPrefs, String key, T defaultValue) {
        this.sharedPrefs = sharedPrefs;
        this.key = key;
        this.defaultValue = defaultValue;
        this.changeListener = (preferences, changedKey) -> {
            if (key.equals(changedKey)) {
                setValue(readValue(key, defaultValue));
            }
        };
    }

    protected abstract T readValue(String key, T defaultValue);

    @Override
    protected void onActive() {
        super.onActive();
        setValue(readValue(key, defaultValue));
        sharedPrefs.registerOnSharedPreferenceChangeListener(changeListener);
    }

    @Override
    protected void onInactive() {
        sharedPrefs.unregisterOnSharedPreferenceChangeListener(changeListener);
        super.onInactive();
    }
}
