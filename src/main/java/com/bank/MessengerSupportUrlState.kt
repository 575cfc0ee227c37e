package com.bank

/**
 * Result of asking for the support chat link of the chosen messenger.
 */
sealed class MessengerSupportUrlState {
    /** The link to open. */
    data class Success(val url: String) : MessengerSupportUrlState()

    /** No link could be obtained. */
    object Error : MessengerSupportUrlState()
}
