/*
 * On completion, passes the result of ApiCallbacks.check on the stored callback to the stored
 * BooleanCallback.
 */
package com.bank

class CompletionForwarder(
    private val future: ApiCallbacks.BooleanCallback,
    private val callback: ApiCallbacks.Callback
) : CompletionNotifier.Listener {
    override fun onCompleted() {
        val completed = ApiCallbacks.check(callback)
        future.onResult(completed)
    }
}
