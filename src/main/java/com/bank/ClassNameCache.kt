package com.bank

import java.util.concurrent.ConcurrentHashMap

private val cache = ConcurrentHashMap<KClassRef<*>, String>()

/**
 * Memoizes jvmName per class reference in one map shared across threads.
 */
fun KClassRef<*>.getClassName(): String {
    return cache.getOrPut(this) {
        this.jvmName
    }
}
