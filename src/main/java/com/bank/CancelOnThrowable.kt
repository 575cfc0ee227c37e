package com.bank

/**
 * Cancels the wrapped call whenever it is invoked; the given throwable is ignored.
 */
class CancelOnThrowable(
    val continuation: Cancellable<Any?>
) : (Throwable) -> Unit {
    /**
     * Any failure, cancellation included, cancels the continuation.
     */
    override fun invoke(cause: Throwable) {
        continuation.cancel()
    }
}
