/*
 * Wraps a delegate collector, and emit passes each value straight through. collectSafely runs
 * collectBlock against a SafeCollectorTwo bound to the current context and releases it even if the
 * block throws. It then repeats along a chain of nested SubscribedFlowCollector delegates.
 */
package com.bank

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector

class SubscribedFlowCollector<in T>(
    private val delegate: FlowCollector<T>,
    private val collectBlock: suspend (FlowCollector<T>) -> Unit,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        delegate.emit(value)
    }

    suspend fun collectSafely() {
        val safeCollector = SafeCollectorTwo(delegate, currentCoroutineContext())
        try {
            collectBlock(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
        if (delegate is SubscribedFlowCollector<*>) {
            delegate.collectSafely()
        }
    }
}
