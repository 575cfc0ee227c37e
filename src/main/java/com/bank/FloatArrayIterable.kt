package com.bank

/** An [Iterable] that wraps a primitive FloatArray. */
internal class FloatArrayIterable(val values: FloatArray) : Iterable<Float> {

    /**
     * Returns an iterator over the elements of this object.
     */
    override fun iterator(): Iterator<Float> = FloatArrayIterator(values)

}
