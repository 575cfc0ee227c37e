/*
 * Converts values between the TimeUnit of two holders; the Double version keeps fractions by
 * multiplying or dividing by a one-unit factor, while the Long version truncates.
 */
package com.bank

fun convertDouble(
    value: Double,
    sourceUnit: TimeUnitHolder,
    targetUnit: TimeUnitHolder,
): Double {
    val convert = targetUnit.timeUnit.convert(1L, sourceUnit.timeUnit)
    // E.g. 1500.0 from milliseconds to seconds: the factor is 0, so it falls through and divides
    // by 1000, giving 1.5.
    if (convert > 0) {
        return value * convert
    }
    // target unit is coarser than the source unit, so divide instead
    val convert2 = sourceUnit.timeUnit.convert(1L, targetUnit.timeUnit)
    return value / convert2
}

fun convertLong(
    value: Long,
    sourceUnit: TimeUnitHolder,
    targetUnit: TimeUnitHolder,
): Long {
    // TimeUnit.convert truncates, so 1500 milliseconds gives 1 second.
    return targetUnit.timeUnit.convert(value, sourceUnit.timeUnit)
}
