/*
 * A coroutine dispatcher base that counts its users and runs queued tasks one at a time. acquire
 * and release add and subtract from useCount. An unconfined use weighs 1 shl 32 and any other use
 * weighs 1, so both kinds share one Long. A task queue is created on the first enqueueTask and
 * emptied first in, first out by processNextEvent.
 */
package com.bank

import kotlinx.coroutines.CoroutineDispatcher

internal abstract class EventLoop : CoroutineDispatcher() {
    /**
     *  Use count: every unconfined use adds `1 shl 32`, every other use adds 1.
     */
    private var useCount = 0L
    private var shutdownRequested = false

    /**
     * Queue of tasks that [processNextEvent] runs one at a time.
     */
    private var taskQueue: ArrayDeque<EventTask<*>>? = null

    final override fun limitedParallelism(parallelism: Int, name: String?) : CoroutineDispatcher {
        parallelism.validate()
        return if (name != null) NamedDispatcher(this, name) else this
    }

    /**
     * shutdown runs only when the count has fallen to zero or below and some non-unconfined
     * acquire has happened before.
     */
    public fun release(unconfinedDispatcher: Boolean) {
        val delta = (if (unconfinedDispatcher) 1L.shl(32) else 1L)
        useCount -= delta
        if (useCount > ZERO) {
            return
        }
        if (shutdownRequested) {
            shutdown()
        }
    }

    public fun enqueueTask(eventTask: EventTask<*>) {
        (taskQueue ?: ArrayDeque<EventTask<*>>().also {
            taskQueue = it
        }).addLast(eventTask)
    }

    open fun shutdown() {}

    public fun acquire(unconfinedDispatcher: Boolean) {
        val delta = (if (unconfinedDispatcher) 1L.shl(32) else 1L)
        useCount += delta
        if (!unconfinedDispatcher) {
            shutdownRequested = true
        }
    }

    /**
     * One unconfined acquire gives 4294967296, which is true here; three regular acquires give 3,
     * which is false.
     */
    public fun isUnconfinedActive(): Boolean = useCount >= 1L.shl(32)

    /**
     * This runs a task instead of only peeking at the queue, and returns 0 after a task ran or
     * Long.MAX_VALUE when the queue is empty.
     */
    open fun nextEventDelay(): Long {
        val hasNext = processNextEvent()
        return if (hasNext.not()) Long.MAX_VALUE else 0
    }

    fun processNextEvent(): Boolean {
        val taskQueue = taskQueue ?: return false
        val task = (if (taskQueue.isEmpty()) null else taskQueue.removeFirst()) ?: return false
        task.run()
        return true
    }

    companion object {
        const val ZERO = 0
    }
}
