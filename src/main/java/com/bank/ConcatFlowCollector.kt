package com.bank

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

// Emits the values of every received inner flow, one flow after another
class ConcatFlowCollector<T>(collector: FlowCollector<in T>) : FlowCollector<Flow<out T>> {
    /**
     * The cast is unchecked; values emitted are only of type T, so the collector accepts them.
     */
    @Suppress("UNCHECKED_CAST")
    val collector: FlowCollector<T> = collector as FlowCollector<T>

    suspend fun collectInner(flow: Flow<out T>) {
        FlowOperators.emitAll(collector, flow)
    }

    /**
     * Each inner flow is fully collected before the next emit returns, which keeps the flows in
     * order.
     */
    override suspend fun emit(value: Flow<out T>) {
        collectInner(value)
    }
}
