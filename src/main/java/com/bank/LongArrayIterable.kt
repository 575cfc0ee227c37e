/*
 * Exposes a LongArray as an Iterable<Long> by returning a LongArrayIterator over it.
 */
package com.bank

class LongArrayIterable(
    @JvmField val array: LongArray
) : Iterable<Long>, FloatIterableMarker {

    override fun iterator(): Iterator<Long> {
        return LongArrayIterator(array = array)
    }
}
