package com.bank

import kotlinx.serialization.KSerializer

/**
 * Maps Short values directly onto the encoder's and decoder's native short form.
 */
public object ShortSerializer : KSerializer<Short> {
    override val descriptor: TypeDescriptor = PrimitiveDescriptor("kotlin.Short", PrimitiveKind.SHORT)
    override fun deserialize(decoder: Decoder): Short = decoder.decodeShort()
    override fun serialize(encoder: Encoder2, value: Short) = encoder.encodeShort(value)
}
