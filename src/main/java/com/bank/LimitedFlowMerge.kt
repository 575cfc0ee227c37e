/*
 * Merges several flows into one channel flow: collectTo launches one coroutine per source, all
 * emitting into a shared sink, so values interleave as they arrive. fuse keeps the same sources
 * with new context and buffer settings.
 */
package com.bank

import kotlin.coroutines.CoroutineContext

class LimitedFlowMerge<T>(
    private val flows: Iterable<Flow2<T>>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflowMode
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override suspend fun collectTo(scope: FlowCollector2<T>) {
        val collector = FlowCollectorSink(scope)
        for (flow in flows) {
            scope.launch {
                flow.collect(collector)
            }
        }
    }

    override fun fuse(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflowMode
    ): ChannelFlow<T> =
        LimitedFlowMerge(flows, context, capacity, onBufferOverflow)

    override fun produceIn(scope: Scope): ProducerScopeFlow<T> =
        scope.produce(context, capacity) { collectTo(this) }
}
