/*
 * A Sequence that reruns the stored generator block for every iterator() call, yielding values
 * lazily.
 */
package com.bank

class FunctionSequence<R>(
    function: suspend SequenceScope<R>.() -> Unit,
) : Sequence<R> {
    private val block: suspend SequenceScope<R>.() -> Unit = function

    override fun iterator(): Iterator<R> {
        return iterator(block)
    }
}
