package com.bank

internal abstract class ArrayBuilderBase<Array> {

    /**
     * Number of elements in use; the underlying buffer may be larger.
     */
    abstract fun size(): Int

    // Grows the buffer so it can hold at least newSize elements
    abstract fun setSize(newSize: Int = size() + 1)
    abstract fun toArray(): Array
}
