/*
 * Wraps a flow so that a start action emits first and the upstream values follow in the same
 * collection. The suppression is needed to use the coroutines library's internal SafeCollector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bank

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

class TextChangeFlow<T>(
    private val upstream: Flow<T>,
    private val transform: suspend (FlowCollector<T>) -> Unit
): Flow<T> {
    /**
     * If transform throws, the collector is still released and the exception propagates, so
     * upstream is never collected.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        // The start action emits through a context-checked collector that is released afterwards
        val safeCollector = SafeCollector(collector, currentCoroutineContext())
        try {
            transform(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
        // Upstream goes straight to the original collector, not through the checking wrapper.
        upstream.collect(collector)
    }
}
