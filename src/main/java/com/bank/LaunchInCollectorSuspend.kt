package com.bank

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

// Collects the flow and drops every emitted value.
class LaunchInCollectorSuspend(private val flow: Flow<*>) {
    /**
     * Suspends until the flow completes; values are discarded and any error from the flow is
     * rethrown here.
     */
    suspend fun collectFlow() {
        flow.collect()
    }
}
