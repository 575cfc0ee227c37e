/*
 * Exposes a writable state as a read-only flow: collecting is passed straight to the wrapped
 * state, while fusing with a context, capacity and overflow policy goes through the shared
 * operator helper.
 */
package com.bank

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

/** Read-only view that forwards collection to the wrapped state. */
class FlowWrapper<T>(private val flow: WritableState<T>, job: Job?) : ReadonlyFlow<T>, Flow<T>, ConfigurableFlow<T> {

    override fun fuse(context: CoroutineContext, capacity: Int, overflow: OverflowPolicy): Flow<T> =
        FlowOperators.fuse(this, context, capacity, overflow)

    override suspend fun collect(collector: FlowCollector<T>) = flow.collect(collector)
}
