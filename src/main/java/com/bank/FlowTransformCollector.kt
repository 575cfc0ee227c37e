/*
 * Flow that collects upstream through a FlowTransformScope, built fresh on every collect call with
 * a new BooleanHolder, the collector and the transform.
 */
package com.bank

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

class FlowTransformCollector<R, T>(
    @JvmField val upstream: Flow<R>,
    transform: suspend (R) -> Boolean
) : Flow<T> {
    @JvmField
    val transform = transform

    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(FlowTransformScope(BooleanHolder(), collector, transform))
    }
}
