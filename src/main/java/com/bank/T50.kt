/*
 * Read-only list over an enum's entries array. It looks up elements by ordinal instead of
 * scanning, and it serializes only through a SerializedEnumEntries proxy.
 */
package com.bank

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

internal class T50<T : Enum<T>>(
    private val entries: Array<out T>
) : S0<T>(), Q50<T>, Serializable {
    override val size: Int get() = entries.size
    override fun get(index: Int): T {
        S0.Companion.a(index, entries.size)
        return entries[index]
    }

    override fun contains(element: T): Boolean {
        val enumElement = element as Enum<*>
        // An element counts as present only if the entry that ArrayJoiner.M returns for its
        // ordinal is that same instance.
        return ArrayJoiner.M(enumElement.ordinal, entries) === element
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (ArrayJoiner.M(ordinal, entries) === element) ordinal else -1
    }

    /**
     * Each enum constant occurs at most once, so the last index equals the first.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)

    private fun writeReplace(): Any = SerializedEnumEntries(entries)

    private fun readObject(stream: ObjectInputStream) {
        throw InvalidObjectException("Deserialization is supported via proxy only")
    }
}
