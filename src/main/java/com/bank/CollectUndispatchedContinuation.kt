/*
 * Collects a FlowOperatorBase into a collector by calling its collectFlow directly.
 */
package com.bank

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <S, T> FlowOperatorBase<S, T>.collectUndispatched(collector: FlowCollector<T>) {
    this.collectFlow(collector)
}
