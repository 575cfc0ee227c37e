/*
 * Wraps a non-null serializer so that values may be null. Encoding writes a not-null mark before
 * the value, or a null marker alone. Decoding reads that mark to choose between the wrapped
 * serializer and null.
 */
package com.bank

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class NullableSerializer<T: Any>(private val serializer: KSerializer<T>): KSerializer<T?> {
    override val descriptor: TypeDescriptor = NullableSerialDescriptor( serializer.descriptor )

    override fun serialize(encoder: Encoder, value: T?) {
        if (value != null) {
            encoder.encodeNotNullMark()
            encoder.encodeSerializableValue( serializer, value )
        }
        else encoder.encodeNull()
    }

    override fun deserialize(decoder: Decoder): T? {
        return if ( decoder.decodeNotNullMark() ) decoder.decodeSerializableValue( serializer )
        else decoder.decodeNull()
    }

    /**
     * Equality depends only on the wrapped serializer and the class, consistent with hashCode
     * below.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other != null && this::class == other::class &&
                serializer == (other as? NullableSerializer<*>)?.serializer
    }

    override fun hashCode(): Int = serializer.hashCode()
}
