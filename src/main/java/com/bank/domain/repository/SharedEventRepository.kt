/*
 * Declares a holder for cross-screen events. Each of the three StateFlows is read through a
 * property and written through its own suspend call. wipeEvents is the only non-suspending
 * mutator.
 */
package com.bank.domain.repository

import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.sharedevent.SharedEvent
import kotlinx.coroutines.flow.StateFlow

/**
 * One-shot cross-screen events held in StateFlow containers.
 */
interface SharedEventRepository {

    suspend fun putSharedEvent(se: SharedEvent)
    suspend fun setMainScreenP2PItem(p2pItem: P2pItem)

    /**
     * Accepts null. The closeFreebank flow is typed SharedEvent? rather than CloseFreeBank?.
     */
    suspend fun putFinishFreebankEvent(freebankCloseEvent: SharedEvent.CloseFreeBank?)

    val sharedEventsFlow: StateFlow<SharedEvent?>
    val p2PItem: StateFlow<P2pItem?>
    val closeFreebank: StateFlow<SharedEvent?>
    fun wipeEvents()

}
