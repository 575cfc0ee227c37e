/*
 * Coroutine scope built over a given context, whose toString prints that context.
 */
package com.bank

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class CoroutineScopeImpl(
    override val coroutineContext: CoroutineContext
) : CoroutineScope {
    override fun toString(): String = "CoroutineScope(coroutineContext=$coroutineContext)"
}
