/*
 * Wraps a single retried POST as a no-argument function: calling it passes the event, key and
 * callback to postWithRetries with maxAttempts of 3.
 */
package com.bank

class ProductActionRunner(
    private val owner: RestRequestExecutor,
    private val event: RequestEvent,
    private val key: String,
    private val callback: ResponseCallback,
) : () -> Unit {
    override fun invoke() {
        owner.postWithRetries(
            request = event,
            cardId = key,
            maxAttempts = 3,
            callback = callback,
        )
    }
}
