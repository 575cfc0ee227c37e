/*
 * Holds one constant, defaultSize, set to 1.0f.
 */
package com.bank

object QrCodeShape {

    val defaultSize = 1.0f
}
