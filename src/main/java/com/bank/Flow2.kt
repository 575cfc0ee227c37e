package com.bank

/**
 * Minimal flow contract: collect suspends while values are delivered to the collector.
 */
interface Flow2<T> {
    suspend fun collect(collector: FlowCollector<in T>)
}
