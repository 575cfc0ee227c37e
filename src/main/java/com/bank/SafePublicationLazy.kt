package com.bank

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReference

/**
 * A [Lazy] whose initializer may run on several threads at once when they race on the first read;
 * the first value published wins and every reader sees that one.
 */
internal class SafePublicationLazy<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    @Volatile private var initializer: (() -> T)? = initializer
    private val published = AtomicReference<Any?>(SharedInstanceHolder)

    override val value: T
        get() {
            val current = published.get()
            if (current !== SharedInstanceHolder) {
                @Suppress("UNCHECKED_CAST")
                return current as T
            }
            // A null initializer means another thread has already published the value.
            val initializerValue = initializer
            if (initializerValue != null) {
                val newValue = initializerValue()
                if (published.compareAndSet(SharedInstanceHolder, newValue)) {
                    initializer = null
                    return newValue
                }
            }
            @Suppress("UNCHECKED_CAST")
            return published.get() as T
        }

    override fun isInitialized(): Boolean = published.get() !== SharedInstanceHolder

    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    // Serializes as an already computed value
    private fun writeReplace(): Any = SerializedLazy(value)
}
