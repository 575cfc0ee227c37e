/*
 * Resumes a continuation with the outcome held in a dispatched task. The outcome is read from the
 * task's state and turned into a success or failure Result. It is then either handed to the
 * delegate, or run in place with the continuation's thread context installed and restored
 * afterwards.
 */
package com.bank

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation

/**
 * Returns true only for mode values 1 and 2; any other value, including 0, gives false.
 */
public fun isCancellableMode(mode: Int): Boolean {
    return mode == 1 || mode == 2
}

public fun <T> dispatchResume(dispatchedTask: DispatchedTask<T>, delegate: Continuation<T>, undispatched: Boolean) {
    // An exceptional result in the state takes precedence. Only when none is found is the
    // successful value extracted.
    val state: Any? = DispatchedTask.stateUpdater.get(dispatchedTask)
    val exception: Throwable? = dispatchedTask.getExceptionalResult(state)
    val result: Result<T> = if (exception != null) {
        Result.failure(exception)
    } else {
        Result.success(dispatchedTask.getSuccessfulResult(state))
    }
    // The undispatched path below casts the delegate to DispatchedContinuation, so a delegate of
    // any other type throws ClassCastException there.
    if (!undispatched) {
        delegate.resumeWith(result)
        return
    }
    // Resume in place with the continuation's thread context installed
    val dispatchedContinuation = delegate as DispatchedContinuation<T>
    val continuation = dispatchedContinuation.continuation
    val context: CoroutineContext = continuation.context
    val updateThreadContext: Any? = ThreadContextKt.updateThreadContext(context, dispatchedContinuation.countOrElement)
    val undispatchedCompletion: UndispatchedCoroutine<*>?
    undispatchedCompletion = if (updateThreadContext !== ThreadContextKt.NO_THREAD_ELEMENTS) {
        CoroutineContextKt.updateUndispatchedCompletion(continuation, context, updateThreadContext)
    } else {
        null
    }
    try {
        continuation.resumeWith(result)
    } finally {
        // Runs even if resumeWith throws. When a completion is tracked, its clearThreadContext
        // result decides whether the previous context is restored here.
        if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
            ThreadContextKt.restoreThreadContext(context, updateThreadContext)
        }
    }
}
