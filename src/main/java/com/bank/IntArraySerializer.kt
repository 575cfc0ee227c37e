/*
 * Serializes IntArrayData with kotlinx.serialization by writing its first size ints as inline
 * elements and reading them back one by one into an IntArrayBuilder.
 */
package com.bank

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * Serializer for unsigned int arrays; each element is written and read as an inline int.
 */
object UnsignedIntArraySerializer : PrimitiveArraySerializer<UnsignedInt, IntArrayData, IntArrayBuilder>(UnsignedIntSerializer) {
    override fun IntArrayData.collectionSize(): Int = storage.size

    /**
     * Values are appended in arrival order, index is used only to address the descriptor, and
     * checkIndex is ignored.
     */
    override fun readElement(decoder: CompositeDecoder, index: Int, builder: IntArrayBuilder, checkIndex: Boolean) {
        val value = decoder.decodeInlineElement(descriptor, index).decodeInt()
        builder.ensureCapacity()
        builder.storage[builder.size++] = value
    }

    /**
     * The builder reuses the existing storage array, with size equal to its length, and then calls
     * ensureCapacity(10) before any further reads append.
     */
    override fun IntArrayData.toBuilder(): IntArrayBuilder {
        val data = storage
        val builder = IntArrayBuilder()
        builder.storage = data
        builder.size = data.size
        builder.ensureCapacity(10)
        return builder
    }

    override fun empty(): IntArrayData = IntArrayData(IntArray(0))

    /**
     * Only the first size entries are written, so a size larger than storage.size throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun writeContent(encoder: CompositeEncoder, content: IntArrayData, size: Int) {
        val data = content.storage
        for (index in 0 until size) {
            encoder.encodeInlineElement(descriptor, index).encodeInt(data[index])
        }
    }
}
