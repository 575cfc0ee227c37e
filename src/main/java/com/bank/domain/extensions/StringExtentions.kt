/*
 * indexesOf finds the inclusive range of the first match, or null if there is no match or the
 * receiver is null ("xabc" with "bc" gives 1..2). normalizePhoneNumber strips spaces and hyphens.
 */
package com.bank.domain.extensions

import kotlin.ranges.IntRange

fun String?.indexesOf(query: String, ignoreCase: Boolean = false): IntRange? {
    val startIndex = this?.indexOf(query, 0, ignoreCase) ?: -1
    if (startIndex == -1) return null
    return startIndex..(startIndex + query.length - 1)
}

fun String.normalizePhoneNumber(): String{
    return this.replace(" ","").replace("-","")
}
