/*
 * Enters and restores thread-local state for a coroutine context. enterThreadContext returns a
 * token that restoreThreadContext must later receive. The token is noThreadElements when there is
 * nothing to update, a ConcurrentSlots when the fold yields a count, or otherwise the state
 * returned by a single ThreadStateElement.
 */
package com.bank

import kotlin.coroutines.CoroutineContext

val noThreadElements = AngleWrapper("NO_THREAD_ELEMENTS")

val countElementsReducer = TransactionCardDefinitionLambda(10)

val restoreReducer = TransactionAccountDefinitionLambda(11)

val updateReducer = ContractDefinitionLambda(10)

internal fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    if (oldState === noThreadElements) return
    if (oldState is ConcurrentSlots) {
        // Restore in reverse order of update
        for (index in oldState.continuations.size - 1 downTo 0) {
            oldState.continuations[index]!!.restoreThreadContext(this, oldState.values[index])
        }
    } else {
        val temp = this.fold(null, restoreReducer)
        (temp as ThreadStateElement<Any?>).restoreThreadContext(this, oldState)
    }
}

internal fun CoroutineContext.findThreadContextState(): Any =
    fold(0, countElementsReducer)!!

internal fun CoroutineContext.enterThreadContext(parentFrame: Any?): Any? {
    val elements = parentFrame ?: findThreadContextState()
    return when {
        // A count of zero means no thread elements, so the shared marker is returned and a later
        // restore does nothing.
        elements === 0 -> noThreadElements
        elements is Int ->
            fold(ConcurrentSlots(elements, this), updateReducer)
        else -> (elements as ThreadStateElement<*>).updateThreadContext(this)
    }
}
