/*
 * Encodes the first size booleans one element at a time. Decoding grows a BooleanArrayBuffer and
 * appends each decoded value to it, and toBuilder wraps an existing array so that later reads
 * append after its contents.
 */
package com.bank

/**
 * Serializer for *primitive* arrays of booleans.
 */
public object BooleanArrayCodec
    : PrimitiveArrayCodec<Boolean, BooleanArray, BooleanArrayBuffer>(BooleanCodec) {

    override fun collectionSize(collection: BooleanArray): Int = collection.size

    override fun writeContent(encoder: SerialEncoder, content: BooleanArray, size: Int) {
        for (i in 0 until size)
            encoder.encodeBooleanElement(descriptor, i, content[i])
    }

    override fun readElement(
        decoder: SerialDecoder,
        index: Int,
        builder: BooleanArrayBuffer,
        checkIndex: Boolean
    ) {
        val value = decoder.decodeBooleanElement(descriptor, index)
        ArrayBufferBase.ensureDefaultCapacity(builder)
        builder.data[builder.position++] = value
    }

    override fun empty(): BooleanArray = booleanArrayOf()

    override fun toBuilder(collection: BooleanArray): BooleanArrayBuffer {
        val builder = BooleanArrayBuffer()
        builder.data = collection
        // Starting at the array's size makes the next readElement write after the existing values,
        // so a 3-element array takes its next value at index 3.
        builder.position = collection.size
        builder.ensureCapacity(10)
        return builder
    }
}
