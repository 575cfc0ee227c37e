/*
 * Encodes a byte array one element at a time, and decodes it by appending each decoded byte to a
 * ByteArrayBuilder, which toBuilder can seed from an existing array.
 */
package com.bank

object ByteArraySerializer : PrimitiveArraySerializer<Byte, ByteArray, ByteArrayBuilder>(ByteSerializer) {

    override fun ByteArray.collectionSize(): Int = size

    override fun writeContent(encoder: SerialEncoder, content: ByteArray, size: Int) {
        // Only the first size elements are written, and a size above content.size throws out of
        // bounds.
        for (i in 0 until size) {
            encoder.encodeByteElement(descriptor, i, content[i])
        }
    }

    override fun empty(): ByteArray {
        return ByteArray(0)
    }

    override fun readElement(
        decoder: SerialDecoder,
        index: Int,
        builder: ByteArrayBuilder,
        checkIndex: Boolean
    ) {
        builder.append(decoder.decodeByteElement(descriptor, index))
    }

    override fun ByteArray.toBuilder(): ByteArrayBuilder {
        return ByteArrayBuilder().apply {
            buffer = this@toBuilder
            size = this@toBuilder.size
            requireCapacity(10)
        }
    }
}
