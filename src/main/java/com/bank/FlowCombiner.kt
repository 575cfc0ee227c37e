/*
 * A Flow built from two source flows and a suspending transform of their values; collecting it
 * hands the collector, the transform and both flows to combineFlows.
 */
package com.bank

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

class FlowCombiner<T1, T2, R : Any>(
    val first: Flow<T1>,
    val second: Flow<T2>,
    val transform: suspend (T1, T2) -> R
) : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>) {
        combineFlows(
            collector,
            CombineZipContinuation(transform, null),
            NullArrayFactory,
            arrayOf(first, second)
        )
    }
}
