/*
 * Describes a class-kind serial type with a fixed number of elements. Each element's name,
 * annotations and optional flag sit in parallel arrays sized by elementsCount. Element descriptors
 * come from a lazily built child serializer array, which holds at most one serializer, taken from
 * generatedSerializer. The hash is computed once from the type parameter descriptors and then
 * cached, and toString reads every element's descriptor.
 */
package com.bank

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialKind

public open class PluginGeneratedSerialDescriptor(
    final override val serialName: String,
    val generatedSerializer: UnsupportedSerializer<*>?,
    final override val elementsCount: Int
) : TypeDescriptor, DescriptorMarker {
    /**
     * Every slot starts with the same placeholder name, and getElementName returns whatever is
     * stored at that index.
     */
    val elementNames: Array<String> = Array<String>(elementsCount) { "[UNINITIALIZED]" }
    var elementIndices: Map<String, Int> = emptyMap()
    val childSerializers: Lazy<Array<KSerializer<*>>> =
        LazyFactory.create(LazyThreadSafetyMode.PUBLICATION) {
            val serializer = generatedSerializer
            if (serializer != null) arrayOf<KSerializer<*>>(serializer.serializer) else EMPTY_SERIALIZER_ARRAY
        }
    val typeParameterDescriptors: Lazy<Array<TypeDescriptor>> =
        LazyFactory.create(LazyThreadSafetyMode.PUBLICATION) {
            (if (generatedSerializer != null) ArrayList<TypeDescriptor>(0) else null).listToArray
        }
    val hashCodeValue: Lazy<Int> =
        LazyFactory.create(LazyThreadSafetyMode.PUBLICATION) {
            // Reads typeParameterDescriptors, so the first hashCode call also forces that lazy
            // value; PUBLICATION mode lets racing threads compute it, but only one result is kept.
            typeHash(this, typeParameterDescriptors.value)
        }
    val elementAnnotations: Array<List<Annotation>?> =
        arrayOfNulls<List<Annotation>>(elementsCount)
    val elementOptionals: BooleanArray = BooleanArray(elementsCount)
    var position: Int = -1

    final override val serialNames: Set<String>
        get() = elementIndices.keys

    override val kind: SerialKind
        get() = StructureKinds.ClassKind

    override val isInline: Boolean
        get() = false

    final override val isNullable: Boolean
        get() = false

    final override fun getElementName(index: Int): String = elementNames[index]

    override fun getElementDescriptor(index: Int): TypeDescriptor =
        childSerializers.value[index].descriptor

    final override fun isElementOptional(index: Int): Boolean = elementOptionals[index]

    override fun hashCode(): Int {
        return hashCodeValue.value
    }

    override fun toString(): String {
        // Calls getElementDescriptor for each index, so toString needs a child serializer at every
        // index below elementsCount. With elements a and b it yields Name(a: X, b: Y).
        val range = 0 until elementsCount
        return range.joinToString(separator = ", ", prefix = "$serialName(", postfix = ")") { index ->
            elementNames[index] + ": " + getElementDescriptor(index).serialName
        }
    }
}
