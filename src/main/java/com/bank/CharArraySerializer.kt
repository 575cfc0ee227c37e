/*
 * Reads and writes a CharArray as a list of Char elements through the shared primitive-array base.
 * Decoding appends each char to a growable CharArrayBuilder, and encoding writes the first size
 * chars by index.
 */
package com.bank

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

object CharArraySerializer : PrimitiveArraySerializer<Char, CharArray, CharArrayBuilder>(Char.serializer()) {
    override fun empty() = CharArray(0)

    override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: CharArrayBuilder,
        checkIndex: Boolean
    ) {
        val value = decoder.decodeCharElement(descriptor, index)
        // Capacity is checked before the write at position, and position is advanced only after
        // the char is stored.
        builder.ensureCapacity()
        builder.buffer[builder.position++] = value
    }

    override fun CharArray.toBuilder() = CharArrayBuilder().also {
        it.buffer = this
        // Position starts at the array's length, so decoded chars are appended after the existing
        // content rather than overwriting it.
        it.position = this.size
        it.ensureCapacity(10)
    }

    override fun writeContent(
        encoder: CompositeEncoder,
        content: CharArray,
        size: Int
    ) {
        for (i in 0 until size) {
            encoder.encodeCharElement(descriptor, i, content[i])
        }
    }

    override fun CharArray.collectionSize(): Int = this.size
}
