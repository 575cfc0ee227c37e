/*
 * Grows a LongArray on demand and returns a copy trimmed to size.
 */
package com.bank

/** [ArrayBuilderBase] implementation to build `LongArray`s. */
internal class LongArrayBuilder2 : ArrayBuilderBase<LongArray>() {
    var data = LongArray(0)
    override var size: Int = 0

    override fun ensureCapacity(index: Int) {
        if (data.size < index) {
            // Grows to at least double the current length: 10 slots asked for 12 becomes 20.
            val newSize = maxOf(index, data.size * 2)
            data = data.copyOf(newSize)
        }
    }

    override fun build(): LongArray = data.copyOf(size)
}
