/*
 * Accepts every emitted value and drops it, so collecting with it runs an upstream flow only for
 * its side effects.
 */
package com.bank

import kotlinx.coroutines.flow.FlowCollector

object DiscardingCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit = Unit
}
