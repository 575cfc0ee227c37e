/*
 * A coroutine that resumes one continuation with the result recovered from its final state.
 */
package com.bank

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation

open class CoroutineReceiver2<T>(

    val continuation: Continuation<T>,

    context: CoroutineContext,

) : AbstractCoroutine<T>(context, true), CallerFrame {

    final override val callerFrame: CallerFrame?
        get() = continuation as? CallerFrame

    final override fun U(): Boolean {
        return true
    }

    override fun B(state: Any?) {
        continuation.resumeWith(state.recoverResult())
    }

    /**
     * Unlike B, resumes the intercepted continuation instead of calling it directly.
     */
    override fun A(state: Any?) {
        CoroutineDispatcherUtils.resumeCancellableWith(intercepted(continuation), state.recoverResult())
    }
}
