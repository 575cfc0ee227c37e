/*
 * Collects bytes in a growable buffer and returns a copy trimmed to the used size.
 */
package com.bank

class ByteArrayBuilder : ArrayBuilderBase<ByteArray>() {
    lateinit var buffer: ByteArray
    var size: Int = 0

    override fun build(): ByteArray = buffer.copyOf(size)

    /**
     * The buffer must be assigned before this is called. If it is too small, it doubles, or grows
     * to minCapacity if that is larger. For example, a buffer of 4 with a minimum of 10 grows to
     * 10.
     */
    override fun ensureCapacity(minCapacity: Int) {
        if (buffer.size < minCapacity) {
            var newCapacity = buffer.size * 2
            if (minCapacity > newCapacity) newCapacity = minCapacity
            buffer = buffer.copyOf(newCapacity)
        }
    }

    override fun count(): Int = size
}
