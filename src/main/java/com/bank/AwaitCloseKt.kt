package com.bank

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.coroutineContext

/**
 * Suspends until the channel of this producer is closed and then runs [block],
 * also when the waiting ends with an exception.
 */
public suspend fun <E> ProducerScope<E>.awaitClose(block: () -> Unit) {
    // Must run in the producer's own coroutine; any other job fails this check with
    // IllegalStateException.
    check(coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        // Resumes once the channel closes; cancellation also ends the wait.
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose(ContinuationResumer(cont))
        }
    } finally {
        // Runs on normal close, on cancellation and on exception alike.
        block()
    }
}
