/*
 * Pluggable equality and hashing for values, marked @Stable for Compose.
 */
package com.bank

import androidx.compose.runtime.Stable

@Stable
interface ValueEqualityPolicy {
    fun equals(a: Any?, b: Any?): Boolean
    fun hashCode(value: Any?): Int
}
