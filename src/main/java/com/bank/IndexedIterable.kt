/*
 * Each iterator() call gets a fresh iterator from the factory and numbers its items from zero.
 */
package com.bank

import kotlin.collections.IndexedValue

internal class IndexedIterable<T>(
    private val iteratorFactory: Function0<Iterator<T>>
) : Iterable<IndexedValue<T>> {

    override fun iterator(): Iterator<IndexedValue<T>> {
        return iteratorFactory.invoke().withIndex()
    }
}
