/*
 * Wraps one iterator as a sequence, so every traversal shares it and continues where the previous
 * one stopped.
 */
package com.bank

class IteratorSequence(private val iterator: Iterator<Any?>) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = iterator
}
