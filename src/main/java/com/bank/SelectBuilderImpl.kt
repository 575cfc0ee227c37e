/*
 * A ParameterizedClause over a state and an optional block that returns a Throwable-handling
 * block.
 */
package com.bank

import kotlin.coroutines.CoroutineContext

class SelectBuilderImpl<P, Q>(
    val state: Any,
    registerBlock: SuspendFunction3<Any?, in SelectSession<*>, Any?, Unit>,
    resultBlock: SuspendFunction3<Any?, Any?, Any?, out Any?>,
    lambda: SuspendFunction3<in SelectSession<*>, Any?, Any?, out SuspendFunction3<in Throwable, Any?, in CoroutineContext, Unit>>?
) : ParameterizedClause<P, Q> {

    // only the state and the last block are kept
    val block: SuspendFunction3<SelectSession<*>, Any?, Any?, SuspendFunction3<Throwable, Any?, CoroutineContext, Unit>>?

    init {
        // The cast only removes in/out variance and is unchecked after erasure, so a wrong
        // function type fails only when it is called.
        @Suppress("UNCHECKED_CAST")
        block = lambda as SuspendFunction3<SelectSession<*>, Any?, Any?, SuspendFunction3<Throwable, Any?, CoroutineContext, Unit>>?
    }
}
