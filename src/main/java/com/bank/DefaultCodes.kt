/*
 * Holds one compile-time constant code shared across the package.
 */
package com.bank

object DefaultCodes {
    const val DEFAULT_CODE = 0
}
