/*
 * Serial descriptor that always reports itself as inline and is built on the plugin-generated base
 * with exactly one element.
 */
package com.bank

/**
 * Descriptor for inline classes, having a single element.
 */
class InlineClassDescriptor(name: String, generatedSerializer: GeneratedSerializer<*>) :
    PluginGeneratedSerialDescriptor(name, generatedSerializer, 1) {
    override val isInline: Boolean
        get() = true

    /**
     * Equal only to another InlineClassDescriptor with the same serial name, matching j value
     * contents, the same element count, and the same serial name and kind for each element
     * descriptor.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InlineClassDescriptor) return false
        if (serialName != other.serialName) return false
        if (!other.isInline) return false
        if (!j.value.contentEquals(other.j.value)) return false
        if (elementsCount != other.elementsCount) return false
        for (index in 0 until elementsCount) {
            if (getElementDescriptor(index).serialName != other.getElementDescriptor(index).serialName) return false
            if (getElementDescriptor(index).kind != other.getElementDescriptor(index).kind) return false
        }
        return true
    }

    override fun hashCode(): Int = super.hashCode() * 31
}
