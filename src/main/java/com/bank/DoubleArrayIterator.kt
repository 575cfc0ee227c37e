/*
 * Iterates a DoubleArray in order. Reading past the end throws NoSuchElementException, which is
 * the Iterator contract.
 */
package com.bank

import java.util.NoSuchElementException

class DoubleArrayIterator(private val array: DoubleArray) : DoubleIterator() {
    private var index = 0
    override fun hasNext() = index < array.size
    override fun nextDouble(): Double {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so that hasNext and repeated calls stay consistent after the
            // failure.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
