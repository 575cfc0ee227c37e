/*
 * Holds a concurrent map keyed by class next to a compute function.
 */
package com.bank

import java.util.concurrent.ConcurrentHashMap

internal class ClassKeyedCache<V>(private val compute: (Class<*>) -> V) : ClassCacheBase<V>() {
    private val cache: ConcurrentHashMap<Class<*>, V> = ConcurrentHashMap()
}
