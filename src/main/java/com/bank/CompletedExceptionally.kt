/*
 * Holds a failure cause together with a handled flag kept as an int, 1 for true and 0 for false,
 * in a volatile field that the shared handledUpdater reads and changes atomically.
 */
package com.bank

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

@PublishedApi
@Suppress("PropertyName")
internal open class CompletedExceptionally(
    @JvmField val cause: Throwable,
    handled: Boolean) {
    // Accessed by name through handledUpdater.
    @Volatile
    private var `_handled$volatile` = if (handled) 1 else 0

    /**
     * Uses the runtime class's simple name, so each subclass prints its own name before the cause.
     */
    override fun toString(): String = "${javaClass.simpleName}[${cause}]"

    companion object {
        /**
         * The string given to newUpdater must match the volatile property's name exactly, or
         * newUpdater throws when the class is initialized.
         */
        @JvmField
        val handledUpdater: AtomicIntegerFieldUpdater<CompletedExceptionally> =
            AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally::class.java, "_handled\$volatile")
    }
}
