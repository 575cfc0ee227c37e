/*
 * Gives a square size whose sides both equal the display's larger pixel dimension; equality and
 * hashing depend only on the context.
 */
package com.bank

import android.content.Context
import kotlin.math.max

class DisplaySizeResolver(@JvmField val context: Context) : SizeProvider {
  override suspend fun produceValue(): ViewSize {
    val displayMetrics = context.resources.displayMetrics
    // For a 1080×2400 display this is 2400, so the result is 2400×2400 whatever the orientation.
    val maxSize = max(displayMetrics.widthPixels, displayMetrics.heightPixels)
    val size = Dimension.PixelDimension(maxSize)
    return ViewSize(size, size)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    return other is DisplaySizeResolver && context == other.context
  }

  override fun hashCode(): Int {
    return context.hashCode()
  }
}
