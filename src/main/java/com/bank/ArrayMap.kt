package com.bank

/**
 * Stores values in an array indexed by id. The array grows when a value with a larger id is put.
 */
class ArrayMap<T> : ArrayMapBase<T>() {
    /**
     * Starts with 20 slots; a null slot means no value, so size counts only the ids that are
     * filled.
     */
    private var values = arrayOfNulls<Any>(20)
    private var count = 0

    /**
     * A negative id will throw, since array indexes must be zero or more.
     */
    override fun put(id: Int, value: MapValue) {
        // The array only grows, doubling its size until the id fits.
        if (values.size <= id) {
            var newSize = values.size
            while (newSize <= id) {
                // Example: size 20 and id 50 gives 40, then 80.
                newSize *= 2
            }
            values = values.copyOf(newSize)
        }
        // Putting to an id that is already filled replaces the value without changing count.
        if (values[id] == null) {
            ++count
        }
        values[id] = value
    }

    override fun get(id: Int): T? {
        // An id past the end gives null rather than throwing; the cast is unchecked.
        val value: T? = values.getOrNull(id) as T?
        return value
    }

    override val size: Int
        get() = count

    override fun iterator(): Iterator<T> {
        return object : AbstractIterator<T>() {
            private var index: Int = -1

            /**
             * Skips empty slots, so values come back in id order.
             */
            override fun computeNext() {
                do {
                    index++
                } while (index < values.size && values[index] == null)
                if (index >= values.size) {
                    done()
                } else {
                    val next = values[index] as T
                    setNext(next)
                }
            }
        }
    }

    companion object
}
