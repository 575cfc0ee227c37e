/*
 * Holds one shared Paint with anti-aliasing and bitmap filtering enabled.
 */
package com.bank

import android.graphics.Paint

object PaintCache : Any() {
  val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
}
