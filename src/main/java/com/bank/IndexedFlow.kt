/*
 * Flow wrapper that passes upstream values through an IndexingCollector, which gets a fresh
 * counter on each collect along with the fixed index.
 */
package com.bank

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class IndexedFlow<T>(
    private val upstream: Flow2<T>,
    private val index: Int
) : Flow2<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        val counter = Ref.IntRef()
        upstream.collect(IndexingCollector(counter, index, collector))
    }
}
