/*
 * Singleton coroutine context element that is its own key, so context[SelfKeyedContextElement]
 * returns it.
 */
package com.bank

import kotlin.coroutines.CoroutineContext

object SelfKeyedContextElement : CoroutineContext.Element, CoroutineContext.Key<SelfKeyedContextElement> {

    override val key: CoroutineContext.Key<*>
        get() = this
}
