package com.bank

/**
 * Google Pay states of a card, as the card's Google Pay screen shows them.
 */
object GpayCardState {

    /**
     * ADDED: the card is in the wallet; ADDED_AND_GENERAL: it is in the wallet and is its default
     * card; ADD_ONLY: it is in the wallet but another card is the default.
     */
    enum class CardAddStatus {
        ADDED,
        ADDED_AND_GENERAL,
        ADD_ONLY
    }
}
