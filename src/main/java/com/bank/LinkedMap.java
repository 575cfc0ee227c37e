package com.bank;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LinkedMap extends LinkedHashMap<Uri, byte[]> {
    public LinkedMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }

    @Override // java.util.LinkedHashMap
    public final boolean removeEldestEntry(Map.Entry<Uri, byte[]> entry) {
        // Keeps at most 4 entries. A put that grows the map to 5 evicts the eldest, by access
        // order when accessOrder is true.
        return size() > 4;
    }
}
