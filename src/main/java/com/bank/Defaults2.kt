/*
 * Holds DEFAULT_INT, a compile-time constant equal to zero.
 */
package com.bank

object Defaults2 {
    const val DEFAULT_INT = 0
}
