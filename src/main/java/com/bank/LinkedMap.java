package com.bank;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LinkedMap extends LinkedHashMap<Uri, byte[]> {
    public LinkedMap(int i, float f, boolean z) {
        super(i, f, z);
    }

    @Override // java.util.LinkedHashMap
    public final boolean removeEldestEntry(Map.Entry<Uri, byte[]> entry) {
        // Keeps at most 4 entries. A put that grows the map to 5 evicts the eldest, by access
        // order when the third constructor argument is true.
        return size() > 4;
    }
}
