package com.bank

import kotlinx.coroutines.flow.FlowCollector

class ArrayFlow<T>(private val elements: Array<T>) : Flow2 {
    /**
     * Each collect emits every element of the stored array in index order.
     */
    override suspend fun collect(collector: FlowCollector) {
        for (element in elements) {
            collector.emit(element)
        }
    }
}
