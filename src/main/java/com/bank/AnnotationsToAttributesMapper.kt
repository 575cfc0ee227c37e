/*
 * Maps annotations to type attributes: an empty holder yields TypeAttributes.EMPTY, and any other
 * holder yields a single wrapping AnnotationsAttribute.
 */
package com.bank

object AnnotationsToAttributesMapper : AnnotationTypeMapper {
    override fun toTypeAttributes(annotations: AnnotationsHolder) = when {
        annotations.isEmpty() -> TypeAttributes.EMPTY
        else -> TypeAttributes.fromAttributes(singletonListOf(AnnotationsAttribute(annotations)))
    }
}
