/*
 * Stand-in for Google Tag Manager's DataLayer (com.google.android.gms:play-services-tagmanager),
 * which no registry serves: a plain in-memory data layer. Pushed maps are merged into one state
 * (a null value removes its key) and nothing is sent anywhere.
 */
package com.google.android.gms.tagmanager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataLayer {

    public static final String EVENT_KEY = "event";
    public static final Object OBJECT_NOT_PRESENT = new Object();

    private final Map<String, Object> state = new HashMap<>();

    DataLayer() {
    }

    /** A map from alternating keys and values: mapOf("k1", v1, "k2", v2). */
    public static Map<String, Object> mapOf(Object... keysAndValues) {
        if (keysAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("expected an even number of arguments");
        }
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (!(keysAndValues[i] instanceof String)) {
                throw new IllegalArgumentException("key is not a string: " + keysAndValues[i]);
            }
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public static List<Object> listOf(Object... objects) {
        return new ArrayList<>(Arrays.asList(objects));
    }

    public synchronized void push(String key, Object value) {
        push(mapOf(key, value));
    }

    public synchronized void push(Map<String, Object> update) {
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            if (entry.getValue() == null) {
                state.remove(entry.getKey());
            } else {
                state.put(entry.getKey(), entry.getValue());
            }
        }
    }

    public synchronized void pushEvent(String eventName, Map<String, ?> update) {
        Map<String, Object> withEvent = new HashMap<>(update);
        withEvent.put(EVENT_KEY, eventName);
        push(withEvent);
    }

    public synchronized Object get(String key) {
        return state.get(key);
    }
}
