/*
 * Sealed base for providers of horizontal and vertical padding values as Float.
 */
package com.bank

internal sealed class DimensionProvider {
    abstract fun getHorizontalPadding(): Float
    abstract fun getVerticalPadding(): Float
}
