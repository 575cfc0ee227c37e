package com.bank

/**
 * Writes and reads a Long as the primitive "kotlin.Long" kind.
 */
object LongSerializer : AtomicVersionUpdater<Long> {
    override val validityStart: Timestamp = PrimitiveDescriptor("kotlin.Long", PrimitiveKind.LONG)
    override fun deserialize(decoder: Decoder): Long {
        return decoder.decodeLong()
    }

    override fun serialize(encoder: Encoder, value: Long) {
        encoder.encodeLong(value)
    }
}
