/*
 * Keeps key-value pairs in a concurrent map that is emptied completely whenever an insert finds it
 * at or above maxEntries, so the size stays near the limit without evicting single entries.
 * Serialization writes only the limit, and readResolve builds a new, empty cache from it.
 */
package com.bank;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.concurrent.ConcurrentHashMap;

public final class BoundedCache<K, V> implements Serializable {
    public final transient ConcurrentHashMap<K, V> map;
    public final transient int maxEntries;
    /**
     * Set only by readObject and read only by readResolve.
     */
    public transient int serializedMaxEntries;

    public BoundedCache(int initialCapacity, int maxEntries) {
        this.map = new ConcurrentHashMap<>(initialCapacity, 0.8f, 4);
        this.maxEntries = maxEntries;
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException {
        this.serializedMaxEntries = objectInputStream.readInt();
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.writeInt(this.maxEntries);
    }

    /**
     * The first argument is stored as the value and the second as the key. With maxEntries 3 and
     * three entries present, any call clears the map first, even for a key already present, so one
     * entry remains afterward.
     */
    public final Object putIfAbsent(Serializable value, Object key) {
        if (this.map.size() >= this.maxEntries) {
            synchronized (this) {
                // The size is checked again under the lock so that threads that all passed the
                // first check do not each clear the map.
                if (this.map.size() >= this.maxEntries) {
                    this.map.clear();
                }
            }
        }
        return this.map.putIfAbsent((K) key, (V) value);
    }

    public final void put(Serializable key, Object value) {
        if (this.map.size() >= this.maxEntries) {
            synchronized (this) {
                if (this.map.size() >= this.maxEntries) {
                    this.map.clear();
                }
            }
        }
        this.map.put((K) key, (V) value);
    }

    /**
     * Entries are never written, so the result is empty; the stored limit serves as both initial
     * capacity and maxEntries.
     */
    public final Object readResolve() {
        int limit = this.serializedMaxEntries;
        return new BoundedCache(limit, limit);
    }
}
