/*
 * Adapts a nullable flow to Flow<Any> by dropping nulls and re-emitting every other value in
 * order.
 */
package com.bank

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReceiveFlow(private val receiveFlow: Flow<Any?>) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        receiveFlow.collect {
            it?.let { collector.emit(it) }
        }
    }
}
