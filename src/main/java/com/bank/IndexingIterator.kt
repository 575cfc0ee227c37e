/*
 * Wraps an iterator, pairing each element with its zero-based position; the first next() yields
 * index 0.
 */
package com.bank

import kotlin.collections.IndexedValue

internal class IndexingIterator<out T>(private val iterator: Iterator<T>) : Iterator<IndexedValue<T>> {
    private var index = 0
    override fun hasNext(): Boolean = iterator.hasNext()
    override fun next(): IndexedValue<T> {
        // Post-increment gives the element the old count; after Int.MAX_VALUE elements the counter
        // wraps negative.
        val current = index++
        // A negative index means the counter has overflowed
        if (current < 0) throwIndexOverflow()
        return IndexedValue(current, iterator.next())
    }
}
