/*
 * Serializes a Byte as a primitive value, passing it straight to the encoder and reading it
 * straight back from the decoder.
 */
package com.bank

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.encoding.Encoder

object ByteSerializer : KSerializer<Byte> {
    /**
     * The serial name kotlin.Byte with kind BYTE marks the value as a primitive byte.
     */
    override val descriptor: TypeDescriptor = PrimitiveDescriptor("kotlin.Byte", PrimitiveKind.BYTE)

    override fun deserialize(decoder: Decoder): Byte {
        return decoder.decodeByte()
    }

    override fun serialize(encoder: Encoder, value: Byte) {
        encoder.encodeByte(value)
    }
}
