/*
 * Adds cancellation, cancellation handlers and token-based resumption to Continuation2. tryResume
 * returns a token or null, and a token it returns is later handed to completeResumeToken, so those
 * two calls run in that order.
 */
package com.bank

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlin.coroutines.CoroutineContext

interface CancellableContinuation<T> : Continuation2<T> {
    fun cancel(cause: Throwable?): Boolean
    @InternalCoroutinesApi
    fun completeResumeToken(token: Any)
    val isActive: Boolean

    fun invokeOnCancellation(handler: (Throwable) -> Unit)
    @ObsoleteCoroutinesApi
    fun resume(value: T, onCancellation: (Throwable) -> Unit)
    fun resumeUndispatched(dispatcher: CoroutineDispatcher, value: T)
    @InternalCoroutinesApi
    fun tryResume(value: Any?, idempotent: FlowTransform<*, *, *, *>?): AngleWrapper?
    fun <R: T> tryResumeWithException(value: R, handler: FlowTransform<in Throwable, in R, in CoroutineContext, Unit>)

}
