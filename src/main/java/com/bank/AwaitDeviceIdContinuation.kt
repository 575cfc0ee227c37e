/*
 * Continuation for ContactController.awaitDeviceId: it stores the resumed result, sets the sign
 * bit of label, then calls awaitDeviceId again with itself.
 */
package com.bank

class AwaitDeviceIdContinuation(
    val controller: ContactController,
    continuation: ContinuationImpl?) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any) : Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return controller.awaitDeviceId(this)
    }
}
