@file:JvmName("LazyFactory2")

package com.bank

// Probes whether java.lang.ClassValue is available on this runtime.
private val classValueAvailable: Boolean =
    try {
        // Catching Throwable treats both a missing class and a linkage failure as unavailable.
        Class.forName("java.lang.ClassValue").let { true }
    } catch (t: Throwable) {
        false
    }

fun <K : Any, V : Any> newLazy(compute: (K) -> V): ClassKeyedCache<K, V> {
    // Always builds a ClassKeyedCache, whatever the probe found.
    return ClassKeyedCache(compute)
}
