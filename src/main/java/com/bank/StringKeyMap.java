/*
 * Maps string keys to values in one flat array of alternating key and value slots. A key's hash
 * picks a primary pair. Half that bucket index picks a pair in a secondary region that follows the
 * primary pairs. Keys not found there are found by a linear scan of a spill region that is
 * probeLimit array slots long.
 */
package com.bank;

import java.io.Serializable;

public final class StringKeyMap implements Serializable {
    /**
     * EMPTY's four null slots form two primary pairs, so every lookup returns null at the first
     * check.
     */
    public static final StringKeyMap EMPTY = new StringKeyMap(1, 0, new Object[4]);
    public final int hashMask;
    public final int probeLimit;
    public final Object[] table;

    public StringKeyMap(int hashMask, int probeLimit, Object[] table) {
        this.hashMask = hashMask;
        this.probeLimit = probeLimit;
        this.table = table;
    }

    // Checks the primary slot, then the secondary bucket, then scans the spill area.
    public final Object get(String key) {
        // Example with hashMask 3: a hash ending in binary 110 gives bucket 2, so the key is at
        // index 4 and its value at 5. The secondary pair starts at ((2>>1)+4)<<1 = 10, and the
        // spill area starts at (4+2)<<1 = 12.
        int bucket = key.hashCode() & this.hashMask;
        int index = bucket << 1;
        Object[] entries = this.table;
        Object first = entries[index];
        if (first != key && !key.equals(first)) {
            // An empty primary slot ends the search at once, and so does an empty secondary slot
            // below.
            if (first == null) {
                return null;
            }
            int size = this.hashMask + 1;
            int secondIndex = ((bucket >> 1) + size) << 1;
            Object second = entries[secondIndex];
            if (key.equals(second)) {
                return entries[secondIndex + 1];
            }
            if (second == null) {
                return null;
            }
            int spillIndex = (size + (size >> 1)) << 1;
            int end = this.probeLimit + spillIndex;
            for (; spillIndex < end; spillIndex += 2) {
                Object candidate = entries[spillIndex];
                if (candidate == key || key.equals(candidate)) {
                    return entries[spillIndex + 1];
                }
            }
            return null;
        }
        return entries[index + 1];
    }
}
