package com.bank

/**
 * The shared empty list: read-only, equal to any other empty list, and usable wherever a list or
 * collection of any element type is expected. INSTANCE and EMPTY name the same object.
 */
object EmptyListHolder : List<Nothing> by emptyList(), RandomAccess, java.io.Serializable {

    val INSTANCE: EmptyListHolder
        get() = this

    val EMPTY: EmptyListHolder
        get() = this

    override fun equals(other: Any?): Boolean = other is List<*> && other.isEmpty()

    override fun hashCode(): Int = 1

    override fun toString(): String = "[]"
}
