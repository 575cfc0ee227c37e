package com.bank

internal class SingleValueFlow<T>(val value: T) : zd0<T> {

    /**
     * Emits value exactly once and then completes; each new collection emits it again.
     */
    override suspend fun collect(collector: Ad0<T>) {
        collector.emit(value)
    }
}
