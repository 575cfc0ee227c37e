/*
 * Holds a single compile-time constant named DEFAULT, set to zero.
 */
package com.bank

object Defaults4 {

    const val DEFAULT = 0

}
