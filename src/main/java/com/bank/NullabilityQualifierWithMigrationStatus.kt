package com.bank

/**
 * Pairs a nullability level with whether it should only produce warnings.
 */
data class NullabilityQualifierWithMigrationStatus(
    val qualifier: NullabilityLevel,
    val isForWarningOnly: Boolean
)
