/*
 * Collects chars in a growable buffer that must be assigned before any other call.
 */
package com.bank

internal class CharArrayBuilder : ArrayBuilderBase<CharArray>() {
    lateinit var buffer: CharArray
    var length = 0

    override fun size() = length

    override fun toArray(): CharArray = buffer.copyOf(length)

    override fun setSize(newSize: Int) {
        // With capacity 8, newSize 9 grows it to 16, while newSize 20 grows it to 20.
        if (buffer.size < newSize) buffer = buffer.copyOf(if (newSize < buffer.size * 2) buffer.size * 2 else newSize)
    }
}
