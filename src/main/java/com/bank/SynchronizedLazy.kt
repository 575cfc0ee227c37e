/*
 * Computes a value on first access and caches it with double-checked locking. A volatile read
 * returns the cached value, and only a miss takes the lock and runs the initializer.
 */
package com.bank

import java.io.Serializable

/** Thread-safe [Lazy] that runs its initializer once while holding [lock]. */
internal class SynchronizedLazy<out T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    /**
     * SharedInstanceHolder marks the not-yet-computed state, so null remains a valid cached value.
     */
    @Volatile private var _value: Any? = SharedInstanceHolder
    private val lock = lock ?: this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== SharedInstanceHolder) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            // The second check inside the lock keeps a thread that waited for the lock from
            // running the initializer again.
            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== SharedInstanceHolder) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    // Dropping the initializer lets anything it captured be garbage collected.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== SharedInstanceHolder

    /**
     * Checks isInitialized first, so calling toString never runs the initializer.
     */
    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    // Serializes as an already computed value
    private fun writeReplace(): Any = SerializedLazy(value)
}
