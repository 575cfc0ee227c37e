/*
 * Wraps a reflection Type and bases equality, hashing and text on that type. A factory picks the
 * wrapper subclass for each kind of type.
 */
package com.bank

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

public abstract class ReflectJavaType : AnnotationOwner {

    public abstract val javaType: Type

    /**
     * Returns the first annotation whose class id has a fully qualified name equal to fqName, or
     * null if none matches.
     */
    public override fun findAnnotation(fqName: FqName): JavaAnnotation? =
        annotations.firstOrNull { it.classId().fqName() == fqName }

    public final override fun equals(other: Any?): Boolean =
        other is ReflectJavaType && javaType == other.javaType

    public final override fun hashCode(): Int = javaType.hashCode()

    public final override fun toString(): String = "${this::class.java.name}: $javaType"

    public companion object Companion {
        /**
         * Primitive classes are checked first, so int.class becomes a ReflectJavaClass. Generic
         * arrays and array classes become array types, and wildcards become wildcard types. Every
         * other type becomes a classifier type.
         */
        public fun create(type: Type): ReflectJavaType {
            if (type is Class<*> && type.isPrimitive) return ReflectJavaClass(type)
            return when {
                type is GenericArrayType -> ReflectJavaArrayType(type)
                type is Class<*> && type.isArray -> ReflectJavaArrayType(type)
                type is WildcardType -> ReflectJavaWildcardType(type)
                else -> JavaClassifierType(type)
            }
        }
    }
}
