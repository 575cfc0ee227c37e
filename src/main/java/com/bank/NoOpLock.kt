package com.bank

/**
 * Lock whose lock and unlock do nothing, so guarded code runs unlocked.
 */
object NoOpLock : LockInterface {
    override fun lock() {
    }

    override fun unlock() {
    }
}
