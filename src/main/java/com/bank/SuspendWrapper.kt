/*
 * Continuation step that rethrows a failed result and otherwise returns the result unchanged as
 * the completed value.
 */
package com.bank

import kotlin.coroutines.CoroutineContext

class SuspendWrapper(
    completion: Continuation2<Any?>,
    context: CoroutineContext
) : ContinuationImpl(completion, context) {

    override fun invokeSuspend(result: Any?): Any? {
        ResultKt.throwOnFailure(result)
        return result
    }
}
