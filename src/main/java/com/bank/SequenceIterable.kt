package com.bank

/**
 * Each iterator call asks the sequence anew; a sequence that can be iterated once throws on the
 * second pass.
 */
class SequenceIterable(
    private val sequence: Sequence<Any>
) : Iterable<Any> {

    /**
     * Returns an iterator over the elements of this object.
     */
    override fun iterator(): Iterator<Any> = sequence.iterator()

}
