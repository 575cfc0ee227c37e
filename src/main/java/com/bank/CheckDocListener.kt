package com.bank

/**
 * Told by the document check screen when its waiting state is to be reset, for example when the
 * user goes back from it.
 */
interface CheckDocListener {
    fun resetWaitingState()
}
