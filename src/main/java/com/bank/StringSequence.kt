/*
 * Presents items as an Iterable of strings, each iterator() call building a new StringIterator
 * over it.
 */
package com.bank

class StringSequence(
    val items: TupleClassDescriptor
) : Iterable<String> {

    override fun iterator(): Iterator<String> {
        return StringIterator(items)
    }
}
