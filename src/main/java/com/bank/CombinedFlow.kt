/*
 * Collecting runs combine over the source flows and emits transform applied to the first three
 * entries of each array it produces.
 */
package com.bank

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

class CombinedFlow(private val flows : Array<Flow<*>>, private val transform: FourArgFunction) : Flow<Any>
{
    override suspend fun collect(collector: FlowCollector<Any>) {
        combine(collector, flows, NullArrayFactory)
        {
            collector.emit(transform.invoke(it[0], it[1], it[2]))
        }
    }

}
