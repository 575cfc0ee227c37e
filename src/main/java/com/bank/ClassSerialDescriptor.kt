/*
 * Describes a serializable class by copying the element names, descriptors, annotations and
 * optional flags out of a ClassSerialDescriptorBuilder into arrays indexed by element position.
 * Equality compares the serial name, the type parameters and each element's serial name and kind.
 * The hash is computed once, lazily, from the descriptor and its type parameters.
 */
package com.bank

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class ClassSerialDescriptor(
    override val serialName: String,
    override val kind: TypeDescriptor2,
    val elementCount: Int,
    typeParameters: List<TypeDescriptor5>,
    builder: ClassSerialDescriptorBuilder
) : TypeDescriptor5, SerialNamesHolder {

    /**
     * Collapses duplicate element names; the names property returns this set.
     */
    val uniqueNames = builder.elementNames.toHashSet()
    val elementNames = builder.elementNames.toTypedArray()
    val elementDescriptors = builder.elementDescriptors.toTypedArray()
    val elementAnnotations = builder.elementAnnotations.toTypedArray()
    val elementOptionals = builder.elementOptionality.toBooleanArray()
    /**
     * Maps each element name to its position; with a duplicate name the later index wins, because
     * associate keeps the last pair.
     */
    val elementIndices: Map<String, Int> = elementNames.withIndex().associate { it.value to it.index }
    val typeParameterDescriptors = typeParameters.toTypedArray()
    val hashCodeLazy = lazy { CoroutineDispatcherUtils.typeHash(this, typeParameterDescriptors) }

    override val names: Set<String> get() = uniqueNames
    override val isNullable: Boolean get() = false
    override val elementsCount: Int get() = elementCount
    override val isInline: Boolean get() = false
    override fun getElementName(index: Int): String = elementNames[index]
    override fun getElementDescriptor(index: Int): TypeDescriptor5 = elementDescriptors[index]
    override fun isElementOptional(index: Int): Boolean = elementOptionals[index]
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClassSerialDescriptor) return false
        if (serialName != other.serialName) return false
        if (!this.typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false
        // Compares this constructor's elementCount with the other's elementsCount, which returns
        // that descriptor's own elementCount.
        if (elementCount != other.elementsCount) return false
        for (i in 0 until elementCount) {
            if (getElementDescriptor(i).serialName != other.getElementDescriptor(i).serialName ||
                getElementDescriptor(i).kind != other.getElementDescriptor(i).kind
            ) return false
        }
        return true
    }

    override fun hashCode(): Int = hashCodeLazy.value

    /**
     * Lists each element as its name and its descriptor's serial name, for example "Point(x: Int,
     * y: Int)".
     */
    override fun toString(): String = (0 until elementCount).joinToString(
        separator = ", ",
        prefix = "$serialName(",
        postfix = ")"
    ) { getElementName(it) + ": " + this.getElementDescriptor(it).serialName }

}
