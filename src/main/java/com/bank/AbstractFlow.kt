/*
 * Runs the subclass's emission through a SafeCollector built from the calling coroutine's context,
 * and releases that collector once collection ends.
 */
package com.bank

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

public abstract class AbstractFlow<T> : Flow<T> {
    public final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            collectImpl(safeCollector)
        } finally {
            // Runs whether collectImpl completes, throws or is cancelled.
            safeCollector.releaseIntercepted()
        }
    }

    public abstract suspend fun collectImpl(collector: SafeCollector<T>)
}
