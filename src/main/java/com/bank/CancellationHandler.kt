/*
 * Forwards a cancellation cause to the given callback; isCancelling always reports false.
 */
package com.bank

class CancellationHandler(
    val onCancellation: (Throwable) -> Unit
) : ErrorHandlerReceiver() {

    override val isCancelling: Boolean
        get() = false

    override fun onCancelled(cause: Throwable) {
        onCancellation(cause)
    }

}
