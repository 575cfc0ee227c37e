/*
 * Turns a subscription-count flow into sharing commands. START is emitted the first time the count
 * is positive, and nothing is emitted after that. Later drops to zero never produce a stop
 * command.
 */
package com.bank

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class SharingStartedLazily : DataSource2 {

    override fun getValues(subscriptionCount: StateFlow<Int>): Flow2<SharingCommand> = SafeFlow command@{
        // START is emitted only once, on the first positive subscription count
        var started = false
        subscriptionCount.collect(object : FlowCollector<Int> {
            override suspend fun emit(value: Int) {
                if (value > 0) {
                    if (started.not()) {
                        started = true
                        this@command.emit(SharingCommand.START)
                    }
                }
            }
        })
    }

    override fun toString(): String = "SharingStarted.Lazily"
}
