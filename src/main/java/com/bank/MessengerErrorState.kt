package com.bank

/**
 * Result of reporting a messenger problem: on success the support link is asked for next.
 */
sealed class MessengerErrorState {
    object Success : MessengerErrorState()

    object Error : MessengerErrorState()
}
