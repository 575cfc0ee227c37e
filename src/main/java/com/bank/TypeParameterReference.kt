/*
 * Wraps a reflected Java type variable so that its name, bounds and annotations can be read
 * through the descriptor interfaces it implements.
 */
package com.bank

import java.lang.reflect.AnnotatedElement
import java.lang.reflect.TypeVariable

class TypeParameterReference(val typeVariable: TypeVariable<*>) : ReflectElement(), JavaAnnotationOwner,
    TypeParameterDescriptor {
    /**
     * Annotations are read only when the type variable also implements AnnotatedElement; otherwise
     * the list is empty.
     */
    override val annotations
        get() = (typeVariable as? AnnotatedElement)?.declaredAnnotations?.let(::wrapAnnotations) ?: emptyList()

    override val upperBounds
        get() = typeVariable.bounds
            .map(::JavaClassifierType)
            // A single Object bound counts as no explicit bound
            .let { if (it.singleOrNull()?.type == Any::class.java) emptyList() else it }

    override fun findAnnotation(fqName: FqName) =
        (typeVariable as? AnnotatedElement)?.declaredAnnotations?.let { findAnnotation(it, fqName) }

    override val name: Name
        get() = Name.identifier(typeVariable.name)

    /**
     * Equality and hash both come from typeVariable alone, so two wrappers of one variable are
     * interchangeable as keys.
     */
    override fun equals(other: Any?) =
        other is TypeParameterReference && typeVariable == other.typeVariable

    override fun hashCode() = typeVariable.hashCode()

    override fun toString() =
        "${this.javaClass.name}: $typeVariable"
}
