package com.bank

import kotlinx.coroutines.flow.FlowCollector

internal class TakeFlowCollector<T>(
    private val count: IntHolder,
    private val downstream: FlowCollector<T>,
    private val sentinel: Any?,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Once the limit is reached the value is passed on and the flow is aborted
        if (++count.value >= 1) {
            downstream.emitAbort(value, sentinel)
        } else {
            downstream.emit(value)
        }
    }
}
