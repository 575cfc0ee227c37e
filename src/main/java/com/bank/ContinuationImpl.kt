/*
 * Base continuation that carries a coroutine context and caches its intercepted form.
 * intercepted() asks the context's ContinuationInterceptor once and reuses the result afterwards.
 * releaseIntercepted hands that wrapper back to the interceptor and then stores
 * CompletedContinuation in the cache.
 */
package com.bank

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation

internal abstract class ContinuationImpl(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?
) : BaseContinuationImpl(completion) {
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    /**
     * Throws if the context is null. The secondary constructor takes the context from completion,
     * so a null completion gives a null context.
     */
    override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    public fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // There is nothing to release if interception was never requested or the interceptor
        // returned this continuation unchanged.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        // After this, intercepted() returns CompletedContinuation instead of asking the
        // interceptor again.
        this.intercepted = CompletedContinuation
    }
}
