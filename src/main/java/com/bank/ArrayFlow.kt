/*
 * Exposes a fixed array as a flow that emits every element in index order, anew for each
 * collector.
 */
package com.bank

import kotlinx.coroutines.flow.FlowCollector

class ArrayFlow<T>(private val elements: Array<T>) : Flow2<T> {
    override suspend fun collect(collector: FlowCollector<in T>) {
        for (element in elements) {
            collector.emit(element)
        }
    }
}
