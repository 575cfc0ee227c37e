package com.bank

// The attribute type is registered once by its qualified name; the accessor reads it by the resulting id.
val TypeAttributes.annotationsAttribute: AnnotationsTypeAttribute? by AttributeAccessor<AnnotationsTypeAttribute>(
    TypeAttributes.register(
        TypeAttributes.ids,
        AnnotationsTypeAttribute::class.qualifiedName!!,
    ) { TypeAttributes.ids.size }
)

/**
 * Never null: a missing attribute yields AnnotationSet.Empty, so callers need no null check.
 */
val TypeAttributes.annotations: AnnotationSet
    get() = annotationsAttribute?.annotations ?: AnnotationSet.Empty
