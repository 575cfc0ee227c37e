/*
 * A singleton continuation for work that has already finished: reading its context or resuming it
 * throws IllegalStateException, and toString reports completion.
 */
package com.bank

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

object CompletedContinuation : Continuation<Any> {
    override val context: CoroutineContext
        get() = throw IllegalStateException("This continuation is already complete")

    override fun resumeWith(result: Result<Any>) = throw IllegalStateException("This continuation is already complete")

    override fun toString(): String = "This continuation is already complete"
}
