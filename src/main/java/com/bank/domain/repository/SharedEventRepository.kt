package com.bank.domain.repository

import com.bank.ValueHolder2
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.sharedevent.SharedEvent

/**
 * One-shot cross-screen events held in ValueHolder2 containers.
 */
interface SharedEventRepository {

    suspend fun putSharedEvent(se: SharedEvent)
    suspend fun setMainScreenP2PItem(p2pItem: P2pItem)

    /**
     * Passing null clears the pending close event.
     */
    suspend fun putFinishFreebankEvent(freebankCloseEvent: SharedEvent.CloseFreeBank?)

    fun getSharedEventsFlow(): ValueHolder2<SharedEvent?>
    fun getP2PItem(): ValueHolder2<P2pItem?>
    fun getCloseFreebank(): ValueHolder2<SharedEvent>
    /**
     * Drops all held events, so a later reader does not replay stale ones.
     */
    fun wipeEvents()

}
