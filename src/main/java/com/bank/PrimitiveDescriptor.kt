/*
 * Describes a primitive serialized type by its serial name and kind: it is never inline or
 * nullable and has zero elements, so each element accessor throws IllegalStateException for any
 * index. Equality and hashing use both name and kind, while toString shows only the name.
 */
package com.bank

class PrimitiveDescriptor(
    override val serialName: String,
    override val kind: UiEvent
) : TypeDescriptor {

    override fun isInline(): Boolean = false

    override fun isNullable(): Boolean = false

    override val elementsCount: Int get() = 0

    override fun getElementName(index: Int): String = throw IllegalStateException("Primitive descriptor does not have elements")

    override fun getElementDescriptor(index: Int): TypeDescriptor = throw IllegalStateException("Primitive descriptor does not have elements")

    override fun isElementOptional(index: Int): Boolean = throw IllegalStateException("Primitive descriptor does not have elements")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrimitiveDescriptor) return false
        return serialName == other.serialName && kind == other.kind
    }

    override fun hashCode(): Int {
        // Two descriptors with the same name but different kinds are unequal and hash differently,
        // yet print the same.
        return serialName.hashCode() + 31 * kind.hashCode()
    }

    override fun toString(): String {
        return "PrimitiveDescriptor($serialName)"
    }

}
