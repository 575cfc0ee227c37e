/*
 * Growable int buffer whose storage must be assigned before use; build wraps a copy trimmed to
 * size.
 */
package com.bank

class IntArrayBuilder : ArrayBuilderBase() {

    override var size = 0

    lateinit var storage: IntArray

    override fun build(): Any = storage.copyOf(size).let { IntArrayData(it) }

    override fun ensureCapacity(requiredCapacity: Int) {
        if (storage.size < requiredCapacity) {
            val current = storage.size * 2
            // Grows to double the old length or to the required length, whichever is larger:
            // length 4 needing 5 becomes 8, needing 20 becomes 20.
            storage = storage.copyOf(if (requiredCapacity < current) current else requiredCapacity)
        }
    }
}
