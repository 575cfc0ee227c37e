/*
 * Implements LockInterface by delegating to a private ReentrantLock, so one thread may lock
 * repeatedly; unlock cannot be overridden.
 */
package com.bank

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class LockWrapper : LockInterface {
    private val innerLock: Lock = ReentrantLock()

    override fun lock() {
        innerLock.lock()
    }

    final override fun unlock() {
        innerLock.unlock()
    }
}
