/*
 * Serializes Kotlin booleans through kotlinx.serialization by handing each value straight to the
 * encoder's or decoder's boolean primitive. The file-level suppression is what allows the internal
 * PrimitiveSerialDescriptor factory to be used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bank

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PrimitiveSerialDescriptor

internal object BooleanSerializer : KSerializer<Boolean> {
    /**
     * Declares a primitive BOOLEAN kind under the serial name "kotlin.Boolean", so formats encode
     * the value as a native boolean.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlin.Boolean", PrimitiveKind.BOOLEAN)

    override fun deserialize(decoder: Decoder): Boolean {
        return decoder.decodeBoolean()
    }

    override fun serialize(encoder: Encoder, value: Boolean) {
        encoder.encodeBoolean(value)
    }
}
