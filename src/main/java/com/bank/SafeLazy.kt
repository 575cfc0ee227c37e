/*
 * Lazy value that runs its initializer on the first read and then drops it. SharedInstanceHolder
 * marks the not-yet-computed state. There is no locking, so concurrent first reads can run the
 * initializer more than once.
 */
package com.bank

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

class SafeLazy<out T>(initializer: () -> T) : Lazy<T>,
    Serializable {
    private var initializer: (() -> T)? = initializer
    private var _value: Any? = SharedInstanceHolder

    override val value: T
        get() {
            if (_value === SharedInstanceHolder) {
                _value = initializer!!()
                // Nulling the initializer releases everything its lambda captured.
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun isInitialized(): Boolean = _value !== SharedInstanceHolder

    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * Serializing forces the value and writes a SerializedLazy proxy in place of this object;
     * readObject rejects direct deserialization.
     */
    private fun writeReplace(): Any = SerializedLazy(value)
    private fun readObject(stream: ObjectInputStream) {
        throw InvalidObjectException("Deserialization is supported via proxy only")
    }
}
