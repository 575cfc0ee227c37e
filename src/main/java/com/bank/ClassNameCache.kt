/*
 * Memoizes each KClass's JVM name in a process-wide concurrent map, so later lookups reuse the
 * stored string.
 */
package com.bank

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.jvm.jvmName

private val cache = ConcurrentHashMap<KClass<*>, String>()

fun KClass<*>.getClassName(): String {
    return cache.getOrPut(this) {
        this.jvmName
    }
}
