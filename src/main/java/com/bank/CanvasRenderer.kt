/*
 * Single-method drawing callback that takes a canvas plus size, angle and color.
 */
package com.bank

import android.graphics.Canvas

fun interface CanvasRenderer {
    fun draw(canvas: Canvas, size: Float, angle: Float, color: Int)
}
