/*
 * Describes an ENUM-kind serial type whose elements are object descriptors named
 * serialName.elementName, built lazily on the first getElementDescriptor call. Equality ignores
 * the class and accepts any ENUM-kind SerialDescriptor with the same serial name and cached serial
 * names.
 */
package com.bank

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.SerialKind

class TupleClassDescriptor(name: String, count: Int) : PluginGeneratedSerialDescriptor(name, null, count) {

    override val kind: SerialKind = SerialKind.ENUM
    private val elements = lazy {
        Array(count) {
            // name here is the constructor argument, so each element descriptor is called, for
            // example, Color.RED.
            buildSerialDescriptor("$name.${this.elementNames[it]}", StructureKind.OBJECT)
        }
    }
    override fun getElementDescriptor(index: Int): SerialDescriptor = elements.value[index]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is SerialDescriptor) return false

        if (other.kind !== SerialKind.ENUM) return false

        if (this.serialName != other.serialName) return false

        if (cachedSerialNames() != other.cachedSerialNames()) return false

        return true
    }

    override fun hashCode(): Int {
        val result = serialName.hashCode()
        var namesHash = 1
        for (elementName in elementNames) {
            // A null element name contributes 0 to the running 31-based hash.
            namesHash = 31 * namesHash + (elementName?.hashCode() ?: 0)
        }
        return 31 * result + namesHash
    }

    override fun toString(): String {
        // For elements a and b under Color, the result is Color(a, b).
        return elementNames.joinToString(separator = ", ", prefix = "$serialName(", postfix = ")")
    }

}
