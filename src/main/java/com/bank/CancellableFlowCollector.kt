/*
 * A flow-scope coroutine that treats a ChildCancelledException from a child as handled and returns
 * true without cancelling itself, while any other cause cancels it through cancelWithCause.
 */
package com.bank

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.internal.ChildCancelledException

class CancellableFlowCollector<T>(
    continuation: CoroutineContinuation<T>,
    context: CoroutineContext
) : FlowScopeCoroutine<T>(continuation, context) {

    override fun onChildCancelled(cause: Throwable): Boolean {
        if (cause is ChildCancelledException)
            return true

        return cancelWithCause(cause)
    }
}
