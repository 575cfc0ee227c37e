/*
 * Serializes Unit by handing the descriptor, encoding and decoding to an object serializer built
 * around the Unit instance.
 */
package com.bank

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

object UnitSerializer : KSerializer<Unit> {
   private val delegate: ObjectSerializer<Unit> = ObjectSerializer(Unit)
   override val descriptor: SerialDescriptor
      get() = this.delegate.descriptor

   /**
    * The decoded value is discarded; this always returns Unit.
    */
   override fun deserialize(decoder: Decoder) {
      this.delegate.deserialize(decoder)
   }

   override fun serialize(encoder: Encoder, value: Unit) {
      this.delegate.serialize(encoder, value)
   }
}
