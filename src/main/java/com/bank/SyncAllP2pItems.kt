package com.bank

/**
 * Loads all P2P items of the recipient screen again (SelectRecipientFragment): the first call
 * starts the subscription (subscribeOnAllP2pItems, the only observer of refreshEvent) that reloads
 * them on each refreshEvent.
 */
internal fun P2pViewModel.syncAllP2pItems() {
    if (!refreshEvent.hasObservers()) subscribeOnAllP2pItems()
    refreshEvent.value = Unit
}
