/*
 * A broadcast flow that is also a collector, adding non-suspending emit, replay-cache reset and
 * subscription-state access.
 */
package com.bank

import kotlinx.coroutines.flow.FlowCollector

internal interface WritableState<T> : BroadcastFlow<T>, FlowCollector<T> {
    override suspend fun emit(value: T)
    fun tryEmit(value: T): Boolean
    fun resetReplayCache()
    fun getSubscriptionState(): SharedFlowImpl
}
