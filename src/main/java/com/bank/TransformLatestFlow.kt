/*
 * A flow operator that runs the transform for each upstream value. It first cancels and waits for
 * the previous value's transform, so only the latest one keeps running. Each collection gets its
 * own scope and its own holder for the running job.
 */
package com.bank

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

class TransformLatestFlow<T, R>(
    val transform: suspend FlowCollector<R>.(T) -> Unit,
    flow: FlowSource<T>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
) : FlowOperator<T, R>(capacity, onBufferOverflow, flow, context) {

    override suspend fun flowCollect(collector: FlowCollector<R>) {
        coroutineScope {
            val previous = ValueHolder<JobHandle?>()
            flow.collect(LatestFlowCollector(previous, this, this@TransformLatestFlow, collector))
        }
    }

    /**
     * Keeps the transform and upstream, changing only the context, capacity and overflow policy.
     */
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow) =
        TransformLatestFlow(transform, flow, context, capacity, onBufferOverflow)
}
