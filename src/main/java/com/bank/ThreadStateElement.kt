package com.bank

import kotlin.coroutines.CoroutineContext

/**
 * Lets a coroutine context element set thread state when a coroutine resumes and put it back when
 * it suspends.
 */
interface ThreadStateElement<S> : CoroutineContext.Element {
    /**
     * Updates the thread state for the given [context] and returns the state to restore later.
     */
    fun updateThreadContext(context: CoroutineContext): S

    /**
     * Restores the thread context element to the previous state [oldState] in the current [context].
     */
    fun restoreThreadContext(context: CoroutineContext, oldState: S)
}
