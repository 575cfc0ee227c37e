/*
 * Minimal continuation contract: a coroutine context plus resumption with an untyped result.
 */
package com.bank

import kotlin.coroutines.CoroutineContext

interface Continuation2<in T> {
    val context: CoroutineContext
    fun resumeWith(result: Any)
}
