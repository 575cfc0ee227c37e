/*
 * A Continuation with an empty coroutine context that ignores every result passed to resumeWith,
 * value or exception.
 */
package com.bank

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object EmptyContinuation : Continuation<Any?> {
    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
    }
}
