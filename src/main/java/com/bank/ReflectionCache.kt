/*
 * Holds three optional reflected methods in one slot that starts as null, plus a shared all-null
 * EMPTY instance.
 */
package com.bank

import java.lang.reflect.Method

private object ReflectionCache {
    val EMPTY = CachedMethods(null, null, null)

    class CachedMethods(
        val primary: Method?,
        val secondary: Method?,
        val tertiary: Method?
    )

    var cached: CachedMethods? = null
}
