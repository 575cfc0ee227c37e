/*
 * Pairs a nullability qualifier with a warning-only flag; equality and copy cover both fields.
 */
package com.bank

data class NullabilityQualifierWithMigrationStatus(
    val qualifier: kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier,
    val isForWarningOnly: Boolean
)
