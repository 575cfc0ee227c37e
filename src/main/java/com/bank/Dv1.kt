package com.bank

import kotlin.coroutines.Continuation

/**
 * Receives values either one at a time or from an [Iterator].
 */
public abstract class IteratorScope<TRANSFORM_T> {
    /**
     * Takes the continuation explicitly, so it can be called from non-suspending code.
     */
    public abstract fun emit(continuation: Continuation<*>, value: Any?)

    public abstract suspend fun emitAll(iterator: Iterator<TRANSFORM_T>)
}
