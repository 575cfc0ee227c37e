/*
 * Wraps a ClassDescriptor as a key. Equality, hash and text all come from that descriptor.
 */
package com.bank

class ClassTypeKey(val classDescriptor: ClassDescriptor) : TypeProvider, StateFlowSource<ClassDescriptor> {
    val descriptor: ClassDescriptor = classDescriptor

    override fun getType(): ItemDescriptor =
        classDescriptor.defaultType

    override fun getStateFlow(): ClassDescriptor = classDescriptor

    override fun equals(other: Any?): Boolean {
        // Anything that is not a ClassTypeKey becomes null here, and null never equals the
        // non-null descriptor.
        val otherKey = other as? ClassTypeKey
        return classDescriptor == otherKey?.classDescriptor
    }

    override fun hashCode(): Int = classDescriptor.hashCode()

    override fun toString(): String = "Class{${classDescriptor.defaultType}}"
}
