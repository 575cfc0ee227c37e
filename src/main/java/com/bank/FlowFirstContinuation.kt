/*
 * Holds the suspended state of FlowOperators.first; when resumed, it stores the incoming value and
 * calls first again with itself.
 */
package com.bank

class FlowFirstContinuation<T>(completion: Continuation2<Any?>?) : SuspendContinuation(completion) {
    @JvmField
    var transform: Function2<*, *, *>? = null

    @JvmField
    var collector: ValueHolder<*>? = null

    @JvmField
    var flow: PredicateCollector? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        // Sets the top bit and keeps the low bits, so a label of 2 becomes Int.MIN_VALUE or 2.
        label = label or Int.MIN_VALUE

        return FlowOperators.first(null, null, this)
    }
}
