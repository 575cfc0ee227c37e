/*
 * Gives type constructors equality and hashing keyed on the declaration's fully qualified name,
 * leaving the final descriptor comparison to subclasses; error or local declarations match only
 * themselves.
 */
package com.bank

abstract class TypeConstructorBase : TypeConstructor {

    /**
     * Zero means not yet computed, so a real hash of zero is recomputed on every call.
     */
    var cachedHashCode: Int = 0

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TypeConstructor || other.hashCode() != hashCode()) return false

        if (other.parameters.size != parameters.size) return false

        val descriptor = declarationDescriptor
        val otherDescriptor = other.declarationDescriptor ?: return false

        // Identity was already checked above, so these descriptors equal only the same instance.
        if (descriptor.isErr() || descriptor.isLocal() ||
            otherDescriptor.isErr() || otherDescriptor.isLocal()
        ) {
            return false
        }

        return equalsDescriptor(otherDescriptor)
    }

    abstract fun equalsDescriptor(otherDescriptor: ClassifierDescriptor): Boolean

    final override fun hashCode(): Int {
        if (cachedHashCode != 0) return cachedHashCode

        val descriptor = declarationDescriptor
        val result = if (descriptor.isErr() || descriptor.isLocal())
            System.identityHashCode(this)
        else
            descriptor.fqName.unsafe.hashCode()
        cachedHashCode = result
        return result
    }

}
