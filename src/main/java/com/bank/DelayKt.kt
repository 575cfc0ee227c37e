/*
 * Suspending helpers: delay resumes the caller after timeMillis through the context's
 * TimeoutScheduler, and awaitCancellation suspends until the coroutine is cancelled.
 */
package com.bank

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun awaitCancellation(): Nothing {
    suspendCancellableCoroutine<Nothing> { }
}

internal suspend fun delay(timeMillis: Long) {
    // Zero or negative delays return at once, without suspending.
    if (timeMillis <= 0) return
    return suspendCancellableCoroutine<Unit> { continuation ->
        // Long.MAX_VALUE означает бесконечное ожидание
        if (timeMillis < Long.MAX_VALUE) {
            getDelay(continuation.context).scheduleResumeAfterDelay(timeMillis, continuation)
        }
    }
}

fun getDelay(context: CoroutineContext): TimeoutScheduler {
    val get = context[ContinuationInterceptor.Key]
    // Interceptors that are not a TimeoutScheduler fall back to DefaultDelay.instance.
    return (get as? TimeoutScheduler) ?: DefaultDelay.instance
}
