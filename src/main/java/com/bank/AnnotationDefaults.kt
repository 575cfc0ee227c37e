/*
 * Holds shared matchers for the enhanced nullability and enhanced mutability annotation names.
 */
package com.bank

object AnnotationDefaults {
    val nullabilityAnnotations =
        FqNameMatcher(
            JvmAnnotationNames.ENHANCED_NULLABILITY_ANNOTATION
        )

    val mutabilityAnnotations = FqNameMatcher(JvmAnnotationNames.ENHANCED_MUTABILITY_ANNOTATION)
}
