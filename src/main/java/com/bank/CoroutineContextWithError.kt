/*
 * Pairs a coroutine context with a throwable, but every context operation goes straight to the
 * delegate, so fold, get, minusKey and plus never read error. The results of minusKey and plus are
 * the delegate's own contexts, no longer wrapped, so the error does not carry over to them.
 */
package com.bank

import kotlin.coroutines.CoroutineContext

class CoroutineContextWithError(
    @JvmField val delegate: CoroutineContext,
    @JvmField val error: Throwable
) : CoroutineContext {

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return this.delegate.fold(initial, operation)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return this.delegate.get(key)
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return this.delegate.minusKey(key)
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return this.delegate.plus(context)
    }
}
