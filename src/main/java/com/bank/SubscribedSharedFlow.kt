/*
 * Exposes a Channel2 as a BroadcastFlow, wrapping each collector together with collectAction in a
 * SubscribedFlowCollector.
 */
package com.bank

import kotlinx.coroutines.flow.FlowCollector

internal class SubscribedSharedFlow<T>(
    private val upstream: Channel2<T>,
    private val collectAction: suspend FlowCollector<T>.() -> Unit
) : BroadcastFlow<T> {

    /**
     * The Nothing return type means collection only ends by exception or cancellation.
     */
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        upstream.collect(SubscribedFlowCollector(collector, collectAction))
    }
}
