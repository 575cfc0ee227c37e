/*
 * Wraps a TypeDescriptor to describe the nullable form of the same type. Its serial name is the
 * original's with a trailing "?", and isNullable is always true. Kind, element names, element
 * descriptors, optionality and inline status all pass straight through to the wrapped descriptor.
 */
package com.bank

import kotlinx.serialization.descriptors.SerialKind

class NullableSerialDescriptor(val original: TypeDescriptor) : TypeDescriptor, DescriptorMarker {
    /**
     * Computed once at construction; for an original named "Card" this is "Card?".
     */
    val nullableName: String = original.getSerialName() + "?"
    /**
     * Built once from the original, so getNames returns the same set instance on every call.
     */
    val cachedNames: Set<String> = cachedSerialNames(original)

    override fun getSerialName(): String = nullableName

    override val kind: SerialKind
        get() = original.kind

    override fun getElementCount(): Int {
        return original.getElementCount()
    }

    override fun getElementName(index: Int): String {
        return original.getElementName(index)
    }

    override fun getElementDescriptor(index: Int): TypeDescriptor {
        return original.getElementDescriptor(index)
    }

    /**
     * Two wrappers are equal only when their originals are equal, so a wrapper is never equal to
     * its own unwrapped original.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NullableSerialDescriptor) return false
        if (original == other.original) return true
        return false
    }

    /**
     * Derived only from the original's hash, so equal wrappers hash alike, as equals requires.
     */
    override fun hashCode(): Int = original.hashCode() * 31

    override fun getNames(): Set<String> = cachedNames

    override fun isElementOptional(index: Int): Boolean {
        return original.isElementOptional(index)
    }

    override fun isNullable(): Boolean = true

    override fun isInline(): Boolean = original.isInline()

    override fun toString(): String = "$original?"
}
