/*
 * Wraps another coroutine dispatcher under a chosen description. Dispatch, yield and the
 * dispatch-needed check go straight to the wrapped dispatcher, while delays and timeouts go to the
 * delay picked at construction. The file-level suppression lets this code use kotlinx internals
 * such as DefaultDelay.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bank

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
class DelegatingDispatcher(val dispatcher: CoroutineDispatcher, val description: String) : CoroutineDispatcher(), Delay {
    // Delays go to the wrapped dispatcher when it supports them, otherwise to the default delay
    val delegate: Delay =
        if (dispatcher is Delay) dispatcher else DefaultDelay

    /**
     * Returns the given description rather than the wrapped dispatcher's own text, so the wrapper
     * shows under that name when printed.
     */
    override fun toString(): String {
        return description
    }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        dispatcher.isDispatchNeeded(context)

    @InternalCoroutinesApi
    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        dispatcher.dispatchYield(context, block)
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        dispatcher.dispatch(context, block)
    }
    override fun scheduleResumeAfterDelay(
        timeMillis: Long,
        continuation: CancellableContinuation<Unit>
    ) {
        // Timed resumes go to the delay source, so the wrapped dispatcher handles them only if it
        // implements Delay itself.
        delegate.scheduleResumeAfterDelay(timeMillis, continuation)
    }
    override fun invokeOnTimeout(
        timeMillis: Long,
        block: Runnable,
        context: CoroutineContext
    ): DisposableHandle {
        return delegate.invokeOnTimeout(timeMillis, block, context)
    }
}
