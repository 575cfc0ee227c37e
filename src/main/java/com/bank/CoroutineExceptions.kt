package com.bank

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

@InternalCoroutinesApi
public fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    // Invoke an exception handler from the context if present
    try {
        // A handler in the context takes over completely; the global fallback runs only when none
        // is present.
        context[CoroutineExceptionHandler]?.let {
            it.handleException(context, exception)
            return
        }
    } catch (t: Throwable) {
        var handlerException = exception
        // If the handler rethrew the same exception, it is passed on unwrapped to avoid
        // duplicating it as suppressed.
        if (exception !== t) {
            val runtimeException = RuntimeException("Exception while trying to handle coroutine exception", t)
            runtimeException.addSuppressed(exception)
            handlerException = runtimeException
        }
        // Failures raised inside the handler still reach the global handler instead of propagating
        // to the caller.
        TypeArgumentsResolver.handleUncaughtException(context, handlerException)
        return
    }
    // If a handler is not present in the context or an exception was thrown, fallback to the global handler
    TypeArgumentsResolver.handleUncaughtException(context, exception)
}
