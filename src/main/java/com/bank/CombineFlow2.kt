/*
 * Runs combine over the source flows, using arrays from CombineArrayFactory. On each combined
 * emission it passes the collector and the first three values to the AmountCheckCollector
 * transform.
 */
package com.bank

import kotlinx.coroutines.flow.FlowCollector

internal class CombineFlow2(
    private val flows: Array<Flow2>,
    private val transform: AmountCheckCollector,
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        combine(
            collector,
            flows,
            CombineArrayFactory,
            ZipCombineTransformInner(transform),
        )
    }

    private class ZipCombineTransformInner(
        private val transform: AmountCheckCollector,
    ) {
        suspend operator fun invoke(collector: FlowCollector<Any>, values: Array<Any>) {
            // The array needs at least three elements, or indexing throws.
            transform.invoke(collector, values[0], values[1], values[2])
        }
    }
}
