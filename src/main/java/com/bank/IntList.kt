/*
 * A growable IntArray buffer: setSize enlarges data to at least the requested length, and toArray
 * copies out the first size entries.
 */
package com.bank

internal class IntList() : ArrayBuilderBase<IntArray>() {
    internal var data: IntArray = IntArray(0)
    private var size = 0

    override fun toArray(): IntArray {
        return data.copyOf(size)
    }

    override fun setSize(newSize: Int) {
        if (data.size < newSize) {
            val oldData = data
            // Doubles capacity unless that is still too small: capacity 4 with newSize 6 grows to
            // 8, with newSize 10 grows to 10.
            var newDataSize = oldData.size * 2
            if (newDataSize < newSize) newDataSize = newSize
            data = oldData.copyOf(newDataSize)
        }
    }

    override fun size(): Int = size
}
