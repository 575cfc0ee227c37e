/*
 * Coroutine context element that receives exceptions, found in a context through its companion
 * Key.
 */
package com.bank

import kotlin.coroutines.CoroutineContext

public interface CoroutineExceptionHandler : CoroutineContext.Element {

    public fun handleException(context: CoroutineContext, exception: Throwable)

    public companion object Key : CoroutineContext.Key<CoroutineExceptionHandler>
}
