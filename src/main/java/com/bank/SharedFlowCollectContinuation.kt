/*
 * Holds suspension state for SharedFlowImpl collection. On resume it records the result and ORs
 * Int.MIN_VALUE into labelBits, which sets its top bit. It then calls collect$suspendImpl again
 * with this flow, a null collector and itself as the continuation.
 */
package com.bank

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

class SharedFlowCollectContinuation<T>(
    val flow: SharedFlowImpl<T>,
    completion: Continuation<T>?,
) : ContinuationImpl(completion) {
    var subscriber: SharedFlowImpl<T>? = null
    var collector: FlowCollector<*>? = null
    var slot: SharedFlowSlot? = null
    var collectorJob: CollectorJob? = null
    var result: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        labelBits = labelBits or Int.MIN_VALUE
        // collecting never completes normally, so the call always stays suspended
        SharedFlowImpl.`collect$suspendImpl`(flow, null, this)
        return CoroutineState.COROUTINE_SUSPENDED
    }
}
