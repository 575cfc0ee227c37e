/*
 * Wraps an upstream flow so that each value it emits is first passed to transform and then handed
 * unchanged to the collector of this flow.
 */
package com.bank

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Вызывает transform для каждого значения и передаёт его дальше без изменений
class CollectFlow(
    private val upstream: Flow<Any?>,
    private val transform: suspend (Any?) -> Unit
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val downstream =
            object : FlowCollector<Any?> {
                override suspend fun emit(value: Any?) {
                    // transform finishes before the value is forwarded, and an exception from it
                    // stops the whole collection.
                    transform(value)
                    return collector.emit(value)
                }
            }

        upstream.collect(downstream)
    }
}
