/*
 * Grows a short array on demand and wraps a trimmed copy on build; position counts the slots in
 * use.
 */
package com.bank

class ShortArrayBuilder : ArrayBuilder() {
    var storage: ShortArray = ShortArray(0)
    var position: Int = 0

    override fun build(): Any {
        val result = storage.copyOf(length()) // copy only relevant elements
        return ShortArrayWrapper(result)
    }

    override fun length(): Int = position

    override fun ensureCapacity(requiredCapacity: Int) {
        if (storage.size < requiredCapacity) {
            // Grows to the larger of double and requested size: size 4 needing 5 gives 8, needing
            // 20 gives 20, and size 0 needing 1 gives 1.
            val new = storage.copyOf(requiredCapacity.coerceAtLeast(storage.size * 2))
            storage = new
        }
    }
}
