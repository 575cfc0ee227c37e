/*
 * Walks a FloatArray from index 0 to its end, returning one float for each nextFloat call.
 */
package com.bank

class FloatArrayIterator(private val array: FloatArray) : FloatIterator() {

    private var index = 0

    override fun hasNext() = index < array.size

    override fun nextFloat(): Float {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // index++ has already run, so this puts index back to size and hasNext stays false.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
