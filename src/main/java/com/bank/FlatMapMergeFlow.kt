/*
 * Maps each item from the source flow through the transform and emits the resulting inner flow as
 * a value, without collecting it; each collect call wraps the downstream collector anew.
 */
package com.bank

import kotlinx.coroutines.flow.FlowCollector

class FlatMapMergeFlow(
    val source: PendingItemFlow, val transform: TransactionFetcher
) : Flow2<Flow2<*>> {
    override suspend fun collect(collector: FlowCollector<Flow2<*>>) {
        source.collect(FlatMapMergeCollector(collector, transform))
    }

    class FlatMapMergeCollector<T>(val collector: FlowCollector<Flow2<*>>, val transform: TransactionFetcher) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            this.collector.emit(this.transform.invoke(value))
        }
    }
}
