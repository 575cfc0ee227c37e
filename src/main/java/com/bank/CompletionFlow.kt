/*
 * Runs a completion action once the upstream flow ends. On failure, the action gets the throwable
 * on a ThrowingCollector. On normal end, it gets null on a SafeCollector over the downstream
 * collector, which is released afterwards.
 */
package com.bank

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CompletionFlow<T>(
    private val upstream: Flow<T>,
    private val onCompletionAction: suspend FlowCollector<T>.(Throwable?) -> Unit
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            // The completion action runs on a collector built from the failure
            ThrowingCollector(e).invokeSafely(onCompletionAction, e)
            // Rethrowing after the action keeps the upstream failure visible to the caller of
            // collect.
            throw e
        }
        // Normal completion
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            safeCollector.onCompletionAction(null)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
