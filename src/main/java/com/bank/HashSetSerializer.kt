/*
 * Serializes a HashSet element by element; decoding adds into a fresh HashSet, so duplicates
 * collapse, and the finished set is copied into a new HashSet.
 */
package com.bank

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

class HashSetSerializer<E>(
  eSerializer: KSerializer<E>,
) : CollectionSerializer<E, HashSet<E>, HashSet<E>>(eSerializer) {

  override val descriptor: SerialDescriptor = HashSetTypeAdapter(eSerializer.descriptor)

  override fun builder(): HashSet<E> = HashSet()

  override fun builderSize(builder: HashSet<E>): Int = builder.size

  override fun checkCapacity(size: Int, builder: HashSet<E>) {}

  override fun toResult(builder: HashSet<E>): HashSet<E> = HashSet(builder)

  /**
   * Returns the given set itself as the builder, without copying.
   */
  override fun toBuilder(set: HashSet<E>): HashSet<E> = set

  /**
   * The index is ignored; iteration order follows hashing.
   */
  override fun insert(index: Int, builder: HashSet<E>, element: E) {
    builder.add(element)
  }
}
