/*
 * Wraps an element descriptor, reporting the serial name kotlin.collections.HashSet.
 */
package com.bank

class HashSetTypeAdapter(
  elementDescriptor: TypeDescriptor
) : WrappedSerialDescriptor(elementDescriptor) {
  override val serialName: String
    get() = "kotlin.collections.HashSet"
}
