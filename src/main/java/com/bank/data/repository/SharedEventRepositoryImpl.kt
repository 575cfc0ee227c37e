/*
 * Keeps three in-memory StateFlows (general shared events, a main-screen P2P item and a close
 * event), each starting at null. The suspend methods emit new values, and collectors receive only
 * the latest one. Emitting a value equal to the current one does not notify them again.
 */
package com.bank.data.repository

import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.repository.SharedEventRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SharedEventRepositoryImpl : SharedEventRepository {

    /**
     * State flow to emit and receive SharedEvent
     * No filters applied for filling this flow
     */
    private val _sharedEventsFlow = MutableStateFlow<SharedEvent?>(null)
    /**
     * These read-only views are exposed both as public properties and through the interface
     * overrides, which return the same StateFlow objects.
     */
    val sharedEvents: StateFlow<SharedEvent?> = _sharedEventsFlow.asStateFlow()
    override val sharedEventsFlow: StateFlow<SharedEvent?>
        get() = sharedEvents

    private val _mainScreenP2PItem = MutableStateFlow<P2pItem?>(null)
    val mainScreenP2PItem: StateFlow<P2pItem?> = _mainScreenP2PItem.asStateFlow()
    override val p2PItem: StateFlow<P2pItem?>
        get() = mainScreenP2PItem

    private val _closeFreeBankFlow = MutableStateFlow<SharedEvent?>(null)
    val closeFreebankFlow: StateFlow<SharedEvent?> = _closeFreeBankFlow.asStateFlow()
    override val closeFreebank: StateFlow<SharedEvent?>
        get() = closeFreebankFlow

    override suspend fun putSharedEvent(se: SharedEvent) {
        _sharedEventsFlow.emit(se)
    }

    /**
     * Only the general event flow is reset; the P2P item and close-event flows keep their last
     * values.
     */
    override fun wipeEvents() {
        _sharedEventsFlow.value = null
    }

    override suspend fun setMainScreenP2PItem(p2pItem: P2pItem) {
        _mainScreenP2PItem.emit(p2pItem)
    }

    /**
     * The parameter is nullable, so passing null clears the close event for its collectors.
     */
    override suspend fun putFinishFreebankEvent(freebankCloseEvent: SharedEvent.CloseFreeBank?) {
        _closeFreeBankFlow.emit(freebankCloseEvent)
    }


}
