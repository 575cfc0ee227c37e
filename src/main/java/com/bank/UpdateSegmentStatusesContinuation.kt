/*
 * Keeps the suspended state of an updateSegmentStatuses call on the given controller.
 * invokeSuspend records the result, sets the sign bit of label, and calls
 * controller.updateSegmentStatuses again with this frame, passing null and false as the other
 * arguments.
 */
package com.bank

@CoroutineDebugInfo(
    className = "com.reteno.core.domain.controller.IamControllerImpl",
    fileName = "IamControllerImpl.kt",
    lineNumbers = [343, 362],
    methodName = "updateSegmentStatuses"
)
class UpdateSegmentStatusesContinuation(
    val controller: InAppMessageController, completion: CoroutineFrame?
) : CoroutineFrame(completion) {
    var statusController: InAppMessageController? = null
    var segments: ArrayList<Any?>? = null
    var allSucceeded: Boolean = false
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        val tag = InAppMessageController.TAG
        return controller.updateSegmentStatuses(null, false, this)
    }
}
