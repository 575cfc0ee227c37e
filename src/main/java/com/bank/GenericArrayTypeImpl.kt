/*
 * Represents an array type whose component is any reflected Type, such as a parameterized type.
 */
package com.bank

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

class GenericArrayTypeImpl(
    val elementType: Type
) : GenericArrayType {
    override fun getGenericComponentType(): Type = elementType

    /**
     * It compares equal to any GenericArrayType with an equal component, including ones from other
     * implementations.
     */
    override fun equals(other: Any?) =
        other is GenericArrayType && elementType == other.genericComponentType

    override fun hashCode() = elementType.hashCode()

    override fun toString() = typeName

    /**
     * Appends "[]" to the mapper's name for the component, so nested arrays get one "[]" per
     * level.
     */
    override fun getTypeName() = ReflectTypeMapper.typeName(elementType) + "[]"
}
