package com.bank

import kotlin.coroutines.CoroutineContext

/**
 * [StoreV2] that also exposes the coroutine context it works in.
 * @param S state type
 */
interface CoroutineStore<S> : StoreV2<S> {
    /**
     * Coroutine context of the store
     */
    val scopeContext: CoroutineContext

    /**
     * Narrows the return type so a copy keeps the coroutine context.
     */
    override fun scopedCopy(): CoroutineStore<S>
}
