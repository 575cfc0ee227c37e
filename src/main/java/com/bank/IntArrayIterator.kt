/*
 * Iterates an IntArray in order from index 0 without boxing its elements.
 */
package com.bank

import java.util.NoSuchElementException

class IntArrayIterator(private val array: IntArray) : IntIterator() {

    private var index = 0

    override fun hasNext() = index < array.size

    override fun nextInt(): Int {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the increment so that a failed call leaves the position unchanged.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
