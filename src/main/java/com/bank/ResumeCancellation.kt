/*
 * Exceptional completion for a cancelled continuation. It keeps the given cause or, when that is
 * null, a CancellationException naming the continuation. It also holds an int flag that is changed
 * only through RESUMED_UPDATER.
 */
package com.bank

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.Continuation

class ResumeCancellation(
    continuation: CancellableContinuation2,
    e: Throwable?,
    handled: Boolean,
) : CompletedExceptionally(
        cause =
            e
                ?: CancellationException(
                    "Continuation $continuation was cancelled normally",
                ),
        handled = handled,
    ) {
    // Updated atomically through RESUMED_UPDATER
    @Volatile
    private var `_resumed$volatile` = 0

    companion object {
        /**
         * The updater finds the field by name, so this string must match the backing field's JVM
         * name exactly.
         */
        @JvmField
        val RESUMED_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(ResumeCancellation::class.java, "_resumed\$volatile")
    }
}
