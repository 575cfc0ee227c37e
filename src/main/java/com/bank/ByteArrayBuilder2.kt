/*
 * Growable byte buffer whose build returns a copy of only the first size bytes, wrapped in
 * ByteArrayWrapper.
 */
package com.bank

class ByteArrayBuilder2 : ArrayBuilderUtils() {
	lateinit var storage: ByteArray
	var size = 0

	override fun length(): Int {
		return size
	}

	override fun ensureCapacity(capacity: Int) {
		if (storage.size < capacity) {
			val newSize = storage.size * 2
			// Grows to the larger of double and capacity: storage 8 and capacity 12 give 16, while
			// capacity 20 gives 20.
			val minSize = if (capacity < newSize) newSize else capacity
			storage = storage.copyOf(minSize)
		}
	}

	override fun build(): Any {
		val data = storage.copyOf(size)
		return ByteArrayWrapper(data)
	}
}
