/*
 * Stores typed values, lists, parcelables and string maps in the app's default preferences, so
 * they survive restarts. Each setter makes its own edit and applies it, so a read made right after
 * sees the new value even before it reaches disk. Lists pass through putListString and
 * getListString, which join and split on one separator. The long and parcelable variants first
 * turn each item into a string. Getters without a default fall back to 0, false, an empty string
 * or an empty list.
 */
package ua.telviro.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Key-value storage over the application's default SharedPreferences. Lists are stored as one
 * string joined by a separator; parcelables are stored as Base64 of their parcel; maps as JSON.
 */
public class TinyDB {

    /**
     * Items must not contain this sequence, or they come back split into more items.
     */
    private static final String LIST_SEPARATOR = "‚‗‚";

    private final SharedPreferences preferences;
    private final ClassLoader classLoader;

    public TinyDB(Context appContext) {
        // The application context is used when there is one, so an Activity passed in is not kept
        // by this object.
        Context context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Used by getListParcelable so readParcelable can find the app's own Parcelable classes.
        classLoader = context.getClassLoader();
    }

    // Getters

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    /**
     * Returns "" when the key is absent.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public ArrayList<String> getListString(String key) {
        String joined = preferences.getString(key, "");
        // An empty list and a list holding one empty string both store "", so both read back as an
        // empty list.
        if (TextUtils.isEmpty(joined)) {
            return new ArrayList<>();
        }
        // A list ["a", "b"] was stored as a, separator, b and splits back into two items; an empty
        // item between two separators comes back as an empty string.
        return new ArrayList<>(Arrays.asList(TextUtils.split(joined, LIST_SEPARATOR)));
    }

    public ArrayList<Long> getListLong(String key) {
        ArrayList<Long> result = new ArrayList<>();
        for (String item : getListString(key)) {
            try {
                // Items that are not whole numbers are skipped; a null element written by
                // putListLong became "null", so [1, null, 3] reads back as [1, 3].
                result.add(Long.parseLong(item));
            } catch (NumberFormatException ignored) {
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> ArrayList<T> getListParcelable(String key) {
        ArrayList<T> result = new ArrayList<>();
        for (String item : getListString(key)) {
            Parcel parcel = Parcel.obtain();
            try {
                byte[] bytes = Base64.decode(item, Base64.NO_WRAP);
                parcel.unmarshall(bytes, 0, bytes.length);
                // unmarshall leaves the position at the end of the data, so it is reset before
                // reading.
                parcel.setDataPosition(0);
                // readParcelable reads the class name that writeParcelable wrote before the
                // contents and builds that class through classLoader.
                T value = (T) parcel.readParcelable(classLoader);
                if (value != null) {
                    result.add(value);
                }
            } catch (RuntimeException ignored) {
                // An entry that no longer reads back is dropped.
            } finally {
                // The parcel goes back to the pool whether or not the entry could be read.
                parcel.recycle();
            }
        }
        return result;
    }

    /**
     * Returns null when nothing is stored under the key or the stored value does not parse.
     */
    public Map<String, String> getMap(String key) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> result = new LinkedHashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String name = keys.next();
                // A JSON null becomes a Java null here rather than the string "null" that
                // getString would give; other values come back in their string form.
                result.put(name, object.isNull(name) ? null : object.getString(name));
            }
            return result;
        } catch (JSONException e) {
            return null;
        }
    }

    // Setters

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putListString(String key, List<String> values) {
        preferences.edit().putString(key, TextUtils.join(LIST_SEPARATOR, values)).apply();
    }

    public void putListLong(String key, List<Long> values) {
        List<String> strings = new ArrayList<>();
        for (Long value : values) {
            strings.add(String.valueOf(value));
        }
        putListString(key, strings);
    }

    public void putListParcelable(String key, List<? extends Parcelable> values) {
        List<String> strings = new ArrayList<>();
        for (Parcelable value : values) {
            Parcel parcel = Parcel.obtain();
            try {
                parcel.writeParcelable(value, 0);
                strings.add(Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
            } finally {
                parcel.recycle();
            }
        }
        putListString(key, strings);
    }

    public void putMap(String key, Map<String, String> map) {
        JSONObject object = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // A null key is stored as "null", and a null value as JSON null, so getMap returns
                // that value as null again.
                object.put(String.valueOf(entry.getKey()), entry.getValue() == null ? JSONObject.NULL : entry.getValue());
            }
        } catch (JSONException ignored) {
        }
        // Written even after a JSONException, with whatever entries were added before it.
        preferences.edit().putString(key, object.toString()).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // Listeners hear changes made through anything that uses the same default preferences, not
        // only through this object.
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
