/*
 * Serializes UnsignedLong through an inline descriptor named kotlin.ULong that is backed by the
 * Long serializer. Its data field is written and read as a plain long.
 */
package com.bank

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ULongSerializer: KSerializer<UnsignedLong> {
    override val descriptor: TypeDescriptor = Impl.createInlineDescriptor("kotlin.ULong", LongSerializer)

    override fun deserialize(decoder: Decoder): UnsignedLong = UnsignedLong(decoder.decodeInline(descriptor) .decodeLong())

    override fun serialize(encoder: Encoder, value: UnsignedLong) = encoder.encodeInline(descriptor) .encodeLong(value.data)
}
