/*
 * Coroutine context key for a thread-local element, identified by the ThreadLocal it wraps.
 */
package com.bank

import kotlin.coroutines.CoroutineContext

class ThreadLocalKey(val threadLocal: ThreadLocal<*>) : CoroutineContext.Key<ThreadLocalElement<*>> {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThreadLocalKey) return false
        // Keys wrapping the same ThreadLocal are equal, so a context holds at most one element per
        // ThreadLocal.
        return threadLocal == other.threadLocal
    }

    override fun hashCode(): Int {
        return threadLocal.hashCode()
    }

    override fun toString(): String {
        return "ThreadLocalKey(threadLocal=$threadLocal)"
    }
}
