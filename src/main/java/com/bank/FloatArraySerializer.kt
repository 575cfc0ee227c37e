/*
 * Serializes FloatArray values element by element through the primitive-array base class, using
 * FloatArrayBuilder as the growable buffer while decoding.
 */
package com.bank

import kotlinx.serialization.encoding.Decoder

internal object FloatArraySerializer : PrimitiveArraySerializer<Float, FloatArray, FloatArrayBuilder>(FloatSerializer) {
    override fun FloatArray.collectionSize(): Int = size
    /**
     * The builder adopts the existing array with position at its end, so decoded elements are
     * appended after the current content.
     */
    override fun FloatArray.toBuilder(): FloatArrayBuilder = FloatArrayBuilder().apply { buffer = this@toBuilder; position = this@toBuilder.size; ensureCapacity(10) }
    override fun empty(): FloatArray = FloatArray(0)
    override fun writeContent(encoder: Encoder4, content: FloatArray, size: Int) {
        // Only the first size elements are written, even if content is longer.
        for (idx in 0 until size) {
            encoder.encodeFloatElement(descriptor, idx, content[idx])
        }
    }

    override fun readElement(decoder: Decoder, index: Int, builder: FloatArrayBuilder, checkIndex: Boolean) {
        var value: Float = decoder.decodeFloatElement(descriptor, index)
        // Makes room for one more element before appending
        ArrayBuilderUtils.ensureCapacityForAppend(builder)
        // Position is incremented after the write, so it stays equal to the number of filled
        // slots.
        builder.buffer[builder.position++] = value
    }
}
