/*
 * Grows a boolean buffer on demand and builds a copy trimmed to the tracked size; data is lateinit
 * and must be assigned before either method runs.
 */
package com.bank

internal class BooleanArrayBuilder : ArrayBuilderUtils<BooleanArray>() {
    lateinit var data: BooleanArray
        private set

    private var size: Int = 0

    override fun bld(): BooleanArray {
        return data.copyOf(size)
    }

    override fun ensureCapacity(newSize: Int) {
        if (data.size >= newSize) return // nothing to do
        val presumableNewSize = data.size * 2
        // Takes the larger of double the current capacity and the request: from capacity 3, a
        // request for 5 gives 6, while a request for 10 gives 10.
        val finalSize = if (newSize < presumableNewSize) presumableNewSize else newSize
        data = data.copyOf(finalSize)
    }

    override fun size(): Int = size
}
