/*
 * On the first close, decrements the entry's h under the cache lock and calls cache.m when h
 * reaches zero with f set.
 */
package com.bank

import okio.ForwardingSource
import okio.Source

/**
 * Держит запись кеша открытой до закрытия источника
 */
internal class CacheSnapshotSource(
    source: Source,
    private val cache: UZ,
    private val entry: UZ.c
) : ForwardingSource(source) {
    private var closed = false
    override fun close() {
        super.close()
        // Later closes return here, so each source lowers h only once.
        if (closed) return
        closed = true

        synchronized(cache) {
            entry.h -= 1
            if (entry.h == 0 && entry.f) {
                cache.m(entry)
            }
        }
    }
}
