/*
 * Serializes Short values as a primitive SHORT named kotlin.Short, passing each value straight to
 * the encoder or from the decoder with no conversion.
 */
package com.bank

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.encoding.Encoder

public object ShortSerializer : KSerializer<Short> {
    override val descriptor: TypeDescriptor = PrimitiveDescriptor("kotlin.Short", PrimitiveKind.SHORT)
    override fun deserialize(decoder: Decoder): Short = decoder.decodeShort()
    override fun serialize(encoder: Encoder, value: Short) = encoder.encodeShort(value)
}
