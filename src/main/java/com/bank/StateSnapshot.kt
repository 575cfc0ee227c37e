package com.bank

/**
 * Data class of three nullable settings, with value-based equality, hashCode and copy.
 */
data class StateSnapshot(
    val state: SizeProvider?,
    val mode: Precision?,
    val kind: ColorSpace2?,
)
