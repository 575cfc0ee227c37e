/*
 * Tables of default-nullability qualifiers keyed by annotation name, each giving the nullability
 * level applied and the declaration positions it covers.
 */
package com.bank

object NullabilityAnnotationDefaults {

    val DEFAULT_TARGETS = listOf(
        ApplicabilityType.FIELD,
        ApplicabilityType.METHOD_RETURN_TYPE,
        ApplicabilityType.VALUE_PARAMETER,
        ApplicabilityType.TYPE_PARAMETER_BOUNDS,
        ApplicabilityType.TYPE_USE
    )

    val PARAMETER_TARGETS = listOf(ApplicabilityType.VALUE_PARAMETER)

    /**
     * Both not-null entries cover every position in DEFAULT_TARGETS. The unspecified-nullness
     * entry forces flexible types instead and omits the third argument, so DefaultQualifiers'
     * default applies.
     */
    val NOT_NULL_DEFAULTS = mapOf(
        Pair(
            QualifierNames.NOT_NULL_BY_DEFAULT,
            DefaultQualifiers(NullabilityStatus(NullabilityLevel.NOT_NULL, false), DEFAULT_TARGETS, false)
        ),
        Pair(
            QualifierNames.NON_NULL_BY_DEFAULT,
            DefaultQualifiers(NullabilityStatus(NullabilityLevel.NOT_NULL, false), DEFAULT_TARGETS, false)
        ),
        Pair(
            QualifierNames.NULLNESS_UNSPECIFIED,
            DefaultQualifiers(NullabilityStatus(NullabilityLevel.FORCE_FLEXIBILITY, false), DEFAULT_TARGETS)
        )
    )

    /**
     * Both entries reach value parameters only, one making them not-null and the other nullable.
     */
    val NULLABLE_DEFAULTS = mapOf(
        Pair(
            QualifierNames.PARAMETERS_ARE_NONNULL_BY_DEFAULT,
            DefaultQualifiers(NullabilityStatus(NullabilityLevel.NOT_NULL, false), PARAMETER_TARGETS)
        ),
        Pair(
            QualifierNames.PARAMETERS_ARE_NULLABLE_BY_DEFAULT,
            DefaultQualifiers(NullabilityStatus(NullabilityLevel.NULLABLE, false), PARAMETER_TARGETS)
        )
    )

    /**
     * Map plus keeps the right-hand value, so on a key present in both maps the NULLABLE_DEFAULTS
     * entry wins.
     */
    val COMBINED_DEFAULTS = NOT_NULL_DEFAULTS + NULLABLE_DEFAULTS

}
