/*
 * Serializes UShort as an inline value over Short, under the descriptor name "kotlin.UShort".
 */
package com.bank

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UShortSerializer : KSerializer<UShort> {
    override val descriptor: SerialDescriptor = InlineDescriptorFactory.create("kotlin.UShort", Short.serializer())

    override fun serialize(encoder: Encoder, value: UShort) {
        // toShort keeps the 16 bits, so 65535 is written as -1 and 40000 as -25536. The toUShort
        // call in deserialize maps them back to 65535 and 40000.
        encoder.encodeInline(descriptor).encodeShort(value.toShort())
    }

    override fun deserialize(decoder: Decoder): UShort {
        return decoder.decodeInline(descriptor).decodeShort().toUShort()
    }
}
