/*
 * Shared helpers for coroutine and collection code: sentinel markers, boxing of nullable values,
 * copying a Collection into an array, a yield that reschedules the current coroutine, and an
 * ordinal successor table. The two copy functions share one loop that sizes the array from
 * collection.size, then grows or trims it to the number of elements the iterator actually yields.
 * copyToTypedArray also reuses the caller's array when it is large enough. yieldCoroutine only
 * suspends when the intercepted continuation is a DispatchingContinuation; any other continuation
 * gets Unit at once.
 */
package com.bank

import com.bank.AngleWrapper
import com.bank.CoroutineLauncher2
import com.bank.lE1
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Shared zero-length result, so empty collections do not allocate a new array on each call.
 */
@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

@JvmField
val NONE = AngleWrapper("NONE")

@JvmField
val PENDING = AngleWrapper("PENDING")

/**
 * Substitutes CoroutineLauncher2.NULL for a null e, so lE1 is always given a non-null value.
 */
public fun <E : Any> box(e: E?): lE1<Any> {
    return lE1(e ?: CoroutineLauncher2.NULL)
}

/**
 * Returns a new Array<Any?> that holds exactly the elements the iterator produced, even if that
 * count differs from collection.size.
 */
@WV
fun <T> copyToArray(collection: Collection<T>): Array<Any?> {
    val size: Int = collection.size
    if (size == 0) {
        return EMPTY_ARRAY
    }
    val iterator: Iterator<T> = collection.iterator()
    // Covers a collection that reports a nonzero size but yields no elements.
    if (!iterator.hasNext()) {
        return EMPTY_ARRAY
    }
    var result: Array<Any?> = arrayOfNulls<Any>(size)
    var index: Int = 0
    while (true) {
        result[index] = iterator.next()
        val index1: Int = index + 1
        // index1 counts the elements written so far; when it reaches result.size the array is
        // full.
        if (index1 >= result.size) {
            // some collections may change their size during iteration
            if (!iterator.hasNext()) return result
            // we have more elements than expected, so grow result
            var newSize: Int = index1 * 3 + 1 ushr 1
            // the grown size overflowed
            if (newSize <= index1) {
                // Reached when 1.5x growth no longer exceeds index1, for example after an Int
                // overflow; the size is pinned to this cap, and an array already at the cap cannot
                // grow, so OutOfMemoryError is thrown.
                newSize = 2147483645
                if (index1 >= 2147483645) throw OutOfMemoryError()
            }
            // copyOf keeps the written elements and pads with nulls; if the iterator ends early,
            // the trailing nulls are trimmed on the next pass. For example, index1 = 4 gives
            // (4*3+1) ushr 1 = 6.
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // we were expecting more elements but it seems there are less
            return result.copyOf(index1)
        }
        index = index1
    }
}

/**
 * Fills the caller's array when size fits, or else a new array with the same component type,
 * growing or trimming it the same way as copyToArray.
 */
@WV
fun <T> copyToTypedArray(collection: Collection<T>, array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val size: Int = collection.size
    if (size == 0) {
        // For an empty collection, the caller's array is returned with its first slot nulled to
        // mark that no data follows.
        if (array.size > 0) array[0] = null
        return array
    }
    val iterator: Iterator<T> = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.size > 0) array[0] = null
        return array
    }
    // Creating the array reflectively from array's runtime component type means that, for example,
    // a String[] argument yields a String[] result.
    @Suppress("UNCHECKED_CAST")
    var result: Array<Any?> =
        if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var index: Int = 0
    while (true) {
        result[index] = iterator.next()
        index++
        if (index >= result.size) {
            // some collections may change their size during iteration
            if (!iterator.hasNext()) return result
            // we have more elements than expected, so grow result
            var newSize: Int = index * 3 + 1 ushr 1
            // the grown size overflowed
            if (newSize <= index) {
                newSize = 2147483645
                if (index >= 2147483645) throw OutOfMemoryError()
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // we were expecting more elements but it seems there are less
            if (result === array) {
                // In the caller's own array, a null written after the last element marks where the
                // data ends, so no shorter copy is made.
                array[index] = null // null-terminate
                return array
            }
            // A new or grown array is cut down to the index elements actually written.
            return result.copyOf(index)
        }
    }
}

/**
 * Suspends the caller so its dispatcher can run other work, then resumes it with Unit.
 */
@Suppress("UNUSED")
public suspend fun yieldCoroutine() = suspendCoroutineUninterceptedOrReturn<Unit> { cont ->
    val context = cont.context
    AmountFormatter.checkActive(context)
    // Only a DispatchingContinuation can be rescheduled; for any other result the whole block
    // evaluates to Unit and the coroutine continues without suspending.
    val contCont = CoroutineIntercepted.intercept(cont)
    (contCont as? DispatchingContinuation)?.run {
        // The dispatcher decides when to resume
        if (dispatcher.isDispatchNeeded(context)) {
            // Unit is stored as the value the continuation resumes with before it is handed to
            // dispatchYield.
            state = Unit
            resumeMode = 1
            dispatcher.dispatchYield(context, this)
            return@run COROUTINE_SUSPENDED
        }

        // Dispatching into current thread
        val yieldContext = YieldContextElement()
        state = Unit
        val currentGroupEnum = state
        resumeMode = 1
        // The extra YieldContextElement lets dispatchYield set dispatcherWasUnconfined, which is
        // checked right after the call.
        dispatcher.dispatchYield(context + yieldContext, this)
        // But if resumed synchronously (in the same stack), like `Dispatchers.Unconfined`
        if (yieldContext.dispatcherWasUnconfined) {
            val eventLoop = ThreadContextHolder.getCurrentContext()
            // If the thread's unconfined queue is empty, there is nothing to yield to, so
            // execution continues with Unit.
            if (eventLoop.unconfinedQueue?.isEmpty() == false) {
                // If an unconfined loop is already running on this thread, the continuation is
                // queued there and the coroutine suspends; otherwise this call runs it and drains
                // the queue itself.
                if (eventLoop.isUnconfinedLoopActive()) {
                    state = currentGroupEnum
                    resumeMode = 1
                    eventLoop.dispatchUnconfined(this)
                    COROUTINE_SUSPENDED
                } else {
                    // The use count is raised before the drain and lowered in finally, so it stays
                    // balanced even when run() or an event throws.
                    eventLoop.incrementUseCount(true)
                    try {
                        run()
                        // drain the queued events
                        while (eventLoop.processUnconfinedEvent()) {
                        }
                    } catch (e1: Throwable) {
                        // Any throwable from the drain is handed to handleFatalException instead
                        // of propagating out of the yield.
                        handleFatalException(e1)
                    } finally {
                        eventLoop.decrementUseCount(true)
                    }
                    Unit
                }
            } else {
                Unit
            }
        } else COROUTINE_SUSPENDED
    } ?: Unit
}

/**
 * Maps 0..14 and 16 to the next integer (for example 3 → 4, 16 → 17); any other value, 15 among
 * them, gives 0.
 */
public fun successor(ordinal: Int): Int = when (ordinal) {
    0 -> 1
    1 -> 2
    2 -> 3
    3 -> 4
    4 -> 5
    5 -> 6
    6 -> 7
    7 -> 8
    8 -> 9
    9 -> 10
    10 -> 11
    11 -> 12
    12 -> 13
    13 -> 14
    14 -> 15
    16 -> 17
    else -> 0
}
