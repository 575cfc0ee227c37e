/*
 * Wraps a collector so each value is emitted inside the given context without dispatching. It
 * reuses a thread-context state looked up once at construction and a prebuilt emit lambda.
 */
package com.bank

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

internal class UndispatchedFlowCollector<T>(
    collector: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {
    private val contextState = context.findThreadContextState()
    private val emitRef: suspend (T) -> Unit = { value -> collector.emit(value) }

    override suspend fun emit(value: T) {
        ChannelFlowEmit.withContextUndispatched(context, value, contextState, emitRef)
    }
}
