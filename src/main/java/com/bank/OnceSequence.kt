/*
 * Guards a sequence so that it is handed out only once.
 */
package com.bank

import java.util.concurrent.atomic.AtomicReference

/** [Sequence] that can be iterated only once. */
class OnceSequence<T>(
    sequence: Sequence<T>
) : Sequence<T> {
    private val sequenceRef = AtomicReference<Sequence<T>?>(sequence)

    override fun iterator(): Iterator<T> {
        // getAndSet swaps in null atomically, so exactly one caller receives the sequence, even
        // under concurrent calls. Every later call fails checkNotNull with an
        // IllegalStateException.
        val sequence = sequenceRef.getAndSet(null)
        checkNotNull(sequence) { "This sequence can be consumed only once." }
        return sequence.iterator()
    }
}
