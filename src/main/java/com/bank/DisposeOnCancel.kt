/*
 * Cancellation callback that disposes the wrapped handle for any cause, including null.
 */
package com.bank

class DisposeOnCancel(
    val handle: DisposableHandle,
) : CancelCallback {

    override fun onCancellation(cause: Throwable?) {
        handle.dispose()
    }

    override fun toString(): String {
        return "DisposeOnCancel[$handle]"
    }
}
