/*
 * Channel-flow operator that forwards its upstream flow unchanged. create rebuilds the operator
 * with a new context, capacity or overflow mode around the same upstream. flowCollect passes the
 * collector straight to that flow.
 */
package com.bank

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

class FlowOperator<T>(
    capacity: Int = -3,
    onBufferOverflow: BufferOverflowMode = BufferOverflowMode.SUSPEND,
    flow: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
) : ChannelFlowOperator<T, T>(capacity, onBufferOverflow, flow, context) {
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflowMode
    ): ChannelFlow<T> {
        return FlowOperator(capacity, onBufferOverflow, flow, context)
    }

    override fun upstream(): Flow<T> = flow

    override suspend fun flowCollect(collector: FlowCollector<T>) {
        flow.collect(collector)
    }
}
