/*
 * Walks an array front to back with a single cursor index.
 */
package com.bank

internal class ArrayIterator<T>(private val array: Array<out T>) : Iterator<T> {
    private var index: Int = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the increment so a failed call leaves the cursor in place.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
