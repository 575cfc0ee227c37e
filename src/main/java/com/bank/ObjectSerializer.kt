/*
 * Writes a fixed object as an empty structure and reads it back as the same instance, so the
 * encoded form holds no fields and a structure with any field fails to decode.
 */
package com.bank

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class ObjectSerializer<T : Any> (val objectInstance : T): KSerializer<T> {
    val annotations: List<Annotation> = emptyList()

    /**
     * Built once on first use, with serial name "kotlin.Unit" and no elements.
     */
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildClassSerialDescriptor("kotlin.Unit") {
            annotations = this@ObjectSerializer.annotations
        }
    }

    override fun serialize(encoder: Encoder, value: T) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): T {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Sequential decoders skip the index check; otherwise the first index must be DECODE_DONE.
        if (!compositeDecoder.decodeSequentially()) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            if (index != CompositeDecoder.DECODE_DONE) {
                throw SerializationException("Unexpected index $index")
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Every decode returns the constructor's instance, never a new object.
        return objectInstance
    }
}
