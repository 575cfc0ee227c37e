/*
 * Keeps the suspended state for ContactController.checkIfDeviceRegistered. On resume it stores the
 * result, sets label's sign bit, and calls that method again with itself as the continuation.
 */
package com.bank

class CheckIfDeviceRegisteredContinuation(
    val controller: ContactController,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var contactController: ContactController? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return controller.checkIfDeviceRegistered(this)
    }
}
