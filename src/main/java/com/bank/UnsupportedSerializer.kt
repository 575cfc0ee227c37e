/*
 * Implements KSerializer so that reading the descriptor, serialize and deserialize each throw
 * IllegalStateException with the message unsupported; any use of it therefore fails at the first
 * access.
 */
package com.bank

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor

class UnsupportedSerializer(
    private val serializer: KSerializer<Any>
) : KSerializer<Any> {

    /**
     * A getter rather than a stored value, so the throw happens when the descriptor is read and
     * not at construction.
     */
    override val descriptor: SerialDescriptor
        get() = throw IllegalStateException("unsupported")

    override fun serialize(
        encoder: Encoder,
        value: Any
    ): Unit = throw IllegalStateException("unsupported")

    override fun deserialize(decoder: Decoder): Any =
        throw IllegalStateException("unsupported")

}
