/*
 * Collects upstream with the downstream collector wrapped in ConcatFlowCollector.
 */
package com.bank

import kotlinx.coroutines.flow.FlowCollector

class FlowDelegate<T>(private val upstream: Flow2<T>) : Flow2<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(ConcatFlowCollector(collector))
    }
}
