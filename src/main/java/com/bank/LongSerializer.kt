/*
 * Serializes Long values as the kotlinx.serialization primitive LONG kind, passing them straight
 * through decodeLong and encodeLong.
 */
package com.bank

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind

object LongSerializer : AtomicVersionUpdater<Long> {
    override val validityStart: Timestamp = PrimitiveDescriptor("kotlin.Long", PrimitiveKind.LONG)
    override fun deserialize(decoder: Decoder): Long {
        return decoder.decodeLong()
    }

    override fun serialize(encoder: Encoder, value: Long) {
        encoder.encodeLong(value)
    }
}
