/*
 * Passes each Boolean to the wrapped collector unchanged, with no filtering.
 */
package com.bank.data.repository

import kotlinx.coroutines.flow.FlowCollector

class SyncResultForwarder(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        collector.emit(value)
    }
}
