/*
 * Cold flow that emits its single value once to each collector, then completes.
 */
package com.bank

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SingleValueFlow<T>(val value: T) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        collector.emit(value)
    }
}
