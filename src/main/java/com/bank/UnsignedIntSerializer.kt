/*
 * Encodes UnsignedInt as an inline value holding its Int data, under a descriptor named
 * kotlin.UInt, and decoding wraps the read Int back.
 */
package com.bank

import kotlinx.serialization.KSerializer

object UnsignedIntSerializer : KSerializer<UnsignedInt> {
    override val descriptor: TypeDescriptor =
        InlineDescriptorFactory.create("kotlin.UInt", IntSerializer)

    override fun serialize(encoder: SerialEncoder, value: UnsignedInt) {
        encoder.encodeInline(descriptor).encodeInt(value.data)
    }

    override fun deserialize(decoder: SerialDecoder): UnsignedInt {
        return UnsignedInt(decoder.decodeInline(descriptor).decodeInt())
    }
}
