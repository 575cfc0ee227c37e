/*
 * Holds a map from each qualifier target to its default qualifier set.
 */
package com.bank

import java.util.EnumMap

class DefaultQualifiers(
    @JvmField
    val defaultQualifiers: EnumMap<QualifierTarget, DefaultQualifierSet>
)
