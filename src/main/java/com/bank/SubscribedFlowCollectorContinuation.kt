/*
 * A continuation that saves the resume result, sets the top bit of label and calls
 * subscriber.onSubscription again with itself, so that call can pick up from these fields.
 */
package com.bank

class SubscribedFlowCollectorContinuation(
    val subscriber: SubscribedFlowCollector<Any?>,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var flowCollector: SubscribedFlowCollector<Any?>? = null
    var stateMachine: CoroutineState? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return subscriber.onSubscription(this)
    }
}
