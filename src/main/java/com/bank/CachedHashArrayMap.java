/*
 * ArrayMap that memoizes its hashCode. Each overridden mutator resets the cache to zero before
 * changing the map, so the next hashCode call recomputes it from the entries.
 */
package com.bank;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public final class CachedHashArrayMap<K, V> extends ArrayMap<K, V> {
    /**
     * Zero means not computed; a map whose real hash is zero is rehashed on every call.
     */
    public int cachedHash;

    @Override
    public final void clear() {
        this.cachedHash = 0;
        super.clear();
    }

    @Override
    public final int hashCode() {
        // Computed lazily on the first call after construction or any overridden mutation.
        if (this.cachedHash == 0) {
            this.cachedHash = super.hashCode();
        }
        return this.cachedHash;
    }

    @Override
    public final V put(K k, V v) {
        this.cachedHash = 0;
        return super.put(k, v);
    }

    @Override
    public final void putAll(SimpleArrayMap<? extends K, ? extends V> map) {
        this.cachedHash = 0;
        super.putAll(map);
    }

    @Override
    public final V removeAt(int index) {
        this.cachedHash = 0;
        return super.removeAt(index);
    }

    @Override
    public final V setValueAt(int index, V value) {
        this.cachedHash = 0;
        return super.setValueAt(index, value);
    }
}
