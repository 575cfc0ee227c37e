/*
 * A base descriptor for list-like wrappers around a single element descriptor. It reports list
 * kind, one element, and is never nullable or inline; each index is named by its number and maps
 * to the same element descriptor. Equality and hashing combine that element with the subclass's
 * serial name.
 */
package com.bank

import kotlinx.serialization.descriptors.SerialKind

abstract class WrappedSerialDescriptor(val element: TypeDescriptor) : TypeDescriptor {
    override val kind: SerialKind get() = KindConstants.ListKind

    override val isNullable: Boolean get() = false

    override val isInline: Boolean get() = false

    override val elementsCount: Int get() = 1

    override fun getElementName(index: Int): String = index.toString()

    override fun isElementOptional(index: Int): Boolean {
        // Only negative indexes are rejected. Any index of 0 or more, even past elementsCount, is
        // accepted and reported as not optional.
        if (index < 0) {
            throw IllegalArgumentException("Illegal index $index, ${getSerialName()} expects only non-negative indices")
        }

        return false
    }

    override fun getElementDescriptor(index: Int): TypeDescriptor {
        if (index < 0) {
           throw IllegalArgumentException("Illegal index $index, ${getSerialName()} expects only non-negative indices")
        }
        return element
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WrappedSerialDescriptor) return false

        return element == other.element && getSerialName() == other.getSerialName()
    }

    /**
     * Hashes the same two values that equals compares, so equal descriptors get equal hashes.
     */
    override fun hashCode(): Int = 31 * element.hashCode() + getSerialName().hashCode()

    override fun toString(): String = "${getSerialName()}($element)"
}
