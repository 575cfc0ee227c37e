/*
 * Links interrupting the creating thread to disposing a handle through one atomic int: 0 idle, 1
 * handle disposed, 2 interrupting, 3 interrupted. Both onCancel and disposeHandle leave state 0
 * only by compare-and-set, so just one of them wins. The other either returns or waits while an
 * interrupt is under way.
 */
package com.bank

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

internal class CancellableHandleState : CancellableBase() {
    var handle: DisposableHandle? = null
    private val thread: Thread = Thread.currentThread()

    override val isCancellable: Boolean get() = true

    companion object {
        fun throwIllegalState(state: Int): Nothing {
            error("Illegal state $state")
        }

        val STATE_UPDATER: AtomicIntegerFieldUpdater<CancellableHandleState> =
            AtomicIntegerFieldUpdater.newUpdater(CancellableHandleState::class.java, "_state\$volatile")
    }

    @Volatile
    private var `_state$volatile`: Int = 0
    override fun onCancel(cause: Throwable?) {
        var state: Int
        while (true) {
            state = STATE_UPDATER[this]
            if (state == 0) {
                if (STATE_UPDATER.compareAndSet(this, state, 2)) break
            } else if (state == 1 || state == 2 || state == 3) {
                return
            } else throwIllegalState(state)
        }
        // State stays 2 until the interrupt is sent, so disposeHandle spins instead of returning
        // first.
        thread.interrupt()
        STATE_UPDATER[this] = 3
    }

    fun disposeHandle() {
        while (true) {
            val state = STATE_UPDATER[this]
            if (state == 0) {
                if (STATE_UPDATER.compareAndSet(this, state, 1)) {
                    handle?.dispose()
                    return
                }
            } else if (state == 2) {
                continue
            } else if (state == 3) {
                // Clears the interrupt status of the calling thread.
                Thread.interrupted()
                return
            } else throwIllegalState(state)
        }
    }
}
