/*
 * Serializes DoubleArray values one element at a time, decoding into a growable DoubleArrayBuffer
 * through the shared primitive-array base serializer.
 */
package com.bank

object DoubleArraySerializer : PrimitiveArrayBaseSerializer<Double, DoubleArray, DoubleArrayBuffer>(DoublePrimitiveSerializer) {
    override fun DoubleArray.collectionSize(): Int = size


    /**
     * The buffer adopts the existing array and sets its position past the last element, so decoded
     * values are appended after it.
     */
    override fun DoubleArray.toBuilder(): DoubleArrayBuffer = DoubleArrayBuffer().apply {
        buffer = this@toBuilder
        position = this@toBuilder.size
        ensureCapacity(10)
    }
    override fun empty() = DoubleArray(0)

    override fun readElement(decoder: SerialDecoder, index: Int, builder: DoubleArrayBuffer, checkIndex: Boolean) {
        val decoded = decoder.decodeDoubleElement(descriptor, index)
        PrimitiveArrayBuffers.ensureDefaultCapacity(builder)
        builder.buffer[builder.position++] = decoded

    }

    override fun SerialEncoder.writeContent(content: DoubleArray, size: Int) {
        // Only the first size elements are written, so size must not exceed content.size.
        repeat(size) { i -> encodeDoubleElement(descriptor, i, content[i]) }
    }
}
