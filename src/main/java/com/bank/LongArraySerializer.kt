/*
 * Serializes a ULongArray as a primitive array. Each element is written as a Long and read back
 * through LongArrayBuilder, one decoded element per readElement call.
 */
package com.bank

import kotlinx.serialization.encoding.Decoder

internal object LongArraySerializer : PrimitiveArraySerializer<ULong, ULongArray, LongArrayBuilder>(
    ULongSerializer
) {
    override fun empty(): ULongArray = ULongArray(0)

    public override fun ULongArray.collectionSize(): Int = size

    public override fun writeContent(encoder: Encoder4, content: ULongArray, size: Int) {
        for (i in 0 until size) {
            // toLong keeps all 64 bits, so ULong.MAX_VALUE is written as -1, and toULong in
            // readElement turns it back into the same value.
            encoder.encodeInlineElement(descriptor, i).encodeLong(content[i].toLong())
        }
    }

    override fun ULongArray.toBuilder(): LongArrayBuilder =
        LongArrayBuilder(this)

    public override fun readElement(decoder: Decoder, index: Int, builder: LongArrayBuilder, checkIndex: Boolean) {
        builder.append(
            decoder.decodeInlineElement(descriptor, index).decodeLong().toULong()
        )
    }
}
