/*
 * A Lazy that holds a value already known, always reports initialized, and is serializable.
 */
package com.bank

import java.io.Serializable

internal class SerializedLazy<out T>(override val value: T) : Lazy<T>, Serializable {
    override fun isInitialized(): Boolean = true
    override fun toString(): String = value.toString()
}
