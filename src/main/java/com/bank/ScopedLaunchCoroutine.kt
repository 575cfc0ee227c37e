/*
 * Runs a suspend block as a lazily started coroutine. The block's continuation is built at
 * construction time with this object as both receiver and completion, but it does not run until
 * onStart. onStart dispatches the first resume through the context's interceptor and checks for
 * cancellation.
 */
package com.bank

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.internal.resumeCancellableWith

class ScopedLaunchCoroutine(
    parentContext: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit
) : StandaloneCoroutine(parentContext, false) {

    /**
     * Built unintercepted, so nothing runs and no dispatcher is involved until onStart intercepts
     * it.
     */
    val body: Continuation<Unit> = block.createCoroutineUnintercepted(this, this)

    override fun onStart() {
        val body = this.body
        try {
            body.intercepted().resumeCancellableWith(Result.success(Unit))
        } catch (exception: Throwable) {
            // Dispatching failed: complete this coroutine with the error and rethrow it
            resumeWith(Result.failure(exception))
            // The coroutine is already failed, but rethrowing makes the caller of start see the
            // error too.
            throw exception
        }
    }
}
