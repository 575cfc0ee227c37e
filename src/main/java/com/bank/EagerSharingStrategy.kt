/*
 * A sharing strategy that starts sharing at once, whatever the subscriber count.
 */
package com.bank

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

class EagerSharingStrategy : SharingStarted {
    /**
     * Emits one START and no STOP, so subscriptionCount never affects sharing.
     */
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> = flowOf(SharingCommand.START)
    override fun toString() = "SharingStarted.Eagerly"
}
