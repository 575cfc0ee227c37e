/*
 * Serializes UByte as an inline wrapper around a signed Byte. toByte and toUByte keep the same
 * eight bits, so 255u is written as -1 and read back as 255u.
 */
package com.bank

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ByteArrayDescriptor : KSerializer<UByte> {
    override val descriptor = PrimitiveDescriptorFactory.inlinePrimitiveDescriptor("kotlin.UByte", Byte.serializer())
    override fun deserialize(decoder: Decoder): UByte = decoder.decodeInline(descriptor).decodeByte().toUByte()

    override fun serialize(encoder: Encoder, value: UByte) = encoder.encodeInline(descriptor).encodeByte(value.toByte())
}
