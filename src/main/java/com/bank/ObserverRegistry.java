/*
 * Holds an observer map, an ArraySet of observers, an enabled flag that starts false, and a
 * callback interface for completion.
 */
package com.bank;

import androidx.collection.ArraySet;

import java.util.HashMap;

public class ObserverRegistry {
    public final HashMap observerMap;

    public final ArraySet observers = new ArraySet<>();
    public boolean enabled = false;

    public interface Callback {
        void onComplete();
    }

    public ObserverRegistry() {
        this.observerMap = new HashMap();
    }
}
