/*
 * An empty sequence that yields nothing and returns itself from take and drop.
 */
package com.bank

internal object EmptySequence : Sequence<Nothing>, SequenceSlicer {
    override fun iterator(): Iterator<Nothing> = EmptyIterator
    override fun take(n: Int): Sequence<Nothing> = this
    override fun drop(n: Int): Sequence<Nothing> = this
}
