/*
 * Base serializer for any type made of one key and one value, written as a two-element structure
 * with the key at index 0 and the value at index 1. Subclasses supply the descriptor plus getKey,
 * getValue and buildResult. deserialize reads either sequentially or by index, then rebuilds the
 * result.
 */
package com.bank

import kotlinx.serialization.SerializationException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal abstract class KeyValueSerializer<K: Any?, V: Any?, R: Any?>(
  val keySerializer: KSerializer<K>,
  val valueSerializer: KSerializer<V>
) : KSerializer<R> {

  abstract fun getKey(entry: R): K
  abstract fun getValue(entry: R): V
  abstract fun buildResult(key: K, value: V): R

  override fun serialize(encoder: Encoder, value: R) {
    val structuredEncoder = encoder.beginStructure(descriptor)
    structuredEncoder.encodeSerializableElement(descriptor, 0, keySerializer, getKey(value))
    structuredEncoder.encodeSerializableElement(descriptor, 1, valueSerializer, getValue(value))
    structuredEncoder.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): R = decoder.decodeStructure(descriptor) {
    // In sequential mode the decoder guarantees the order, so both elements are read as 0 then 1
    // with no index checks.
    if (decodeSequentially()) { // sequential decoding protocol
      return@decodeStructure buildResult(
        decodeSerializableElement(descriptor, 0, keySerializer, null),
        decodeSerializableElement(descriptor, 1, valueSerializer, null)
      )
    }

    // A private marker, not null, flags "not read yet", because a key or value may legitimately be
    // null.
    var key: Any? = UNSET_MARKER
    var value: Any? = UNSET_MARKER
    while (true) {
      // Elements may come in any order, and -1 (DECODE_DONE) ends the loop. A repeated index
      // overwrites the earlier value, so the last one wins.
      when (val index = decodeElementIndex(descriptor)) {
        0 -> key = decodeSerializableElement(descriptor, 0, keySerializer, null)
        1 -> value = decodeSerializableElement(descriptor, 1, valueSerializer, null)
        -1 -> break
        else -> throw SerializationException("Invalid index: $index")
      }
    }

    // Missing elements are reported only after the loop, one check per element.
    if (key === UNSET_MARKER) throw SerializationException("Element 'key' is missing")
    if (value === UNSET_MARKER) throw SerializationException("Element 'value' is missing")

    @Suppress("UNCHECKED_CAST")
    buildResult(key as K, value as V)
  }
}
