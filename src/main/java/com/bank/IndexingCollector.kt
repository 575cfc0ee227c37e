/*
 * Tags each value passed through with a running index taken from a shared counter, then forwards
 * the index and value pair downstream.
 */
package com.bank

import kotlin.collections.IndexedValue
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.flow.FlowCollector

internal class IndexingCollector<T>(
    private val indexCounter: IntRef,
    private val downstream: FlowCollector<IndexedValue<T>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Post-increment: a counter at 0 gives this value index 0 and leaves 1 for the next emit.
        val index = indexCounter.element++
        if (index < 0) throw ArithmeticException("Index overflow has happened")
        downstream.emit(IndexedValue(index, value))
    }
}
