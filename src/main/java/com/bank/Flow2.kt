/*
 * Minimal flow contract: a suspending collect that pushes values of T to a collector.
 */
package com.bank

import kotlinx.coroutines.flow.FlowCollector

interface Flow2<T> {
    suspend fun collect(collector: FlowCollector<in T>)
}
