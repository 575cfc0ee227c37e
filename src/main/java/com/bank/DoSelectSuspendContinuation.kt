/*
 * Continuation for a select: each resume stores the result, sets the top bit of label, and calls
 * doSelectSuspend again with itself.
 */
package com.bank

class DoSelectSuspendContinuation(
    @kotlin.jvm.JvmField val selectImpl: SelectImplementation<Any?>,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    @kotlin.jvm.JvmField
    var select: SelectImplementation<*>? = null

    @kotlin.jvm.JvmField
    var result: Any? = null

    @kotlin.jvm.JvmField
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return selectImpl.doSelectSuspend(this)
    }
}
