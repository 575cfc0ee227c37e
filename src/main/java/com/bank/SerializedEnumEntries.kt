/*
 * Stores only the enum class when serialized; on deserialization, readResolve rebuilds the entries
 * list from that class's current constants.
 */
package com.bank

import java.io.Serializable

class SerializedEnumEntries<E : Enum<E>>(entries: Array<out E>) : Serializable {
    val enumClass: Class<E> = ((entries.javaClass.componentType) as Class<E>?)!!

    private fun readResolve(): Any {
        val enumConstants = enumClass.enumConstants
        val entryList = EnumEntriesFactory.enumEntries(enumConstants)
        return entryList
    }

    companion object
}
