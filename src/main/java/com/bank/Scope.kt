/*
 * Declares one read-only coroutineContext that every implementer must provide.
 */
package com.bank

import kotlin.coroutines.CoroutineContext

public interface Scope {
    public val coroutineContext: CoroutineContext
}
