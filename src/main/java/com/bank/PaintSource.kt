/*
 * Strategies that produce a Paint for drawing at an origin, though none of these implementations
 * use the origin. Solid paints a fixed colour, Clear erases what it is drawn over, and
 * ClearDelegate forwards to Clear.
 */
package com.bank

import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.annotation.ColorInt

interface PaintSource {
    fun createPaint(originX: Float, originY: Float): Paint

    data class Solid(@ColorInt val color: Int) : PaintSource {
        /**
         * A new Paint is built on each call, so callers may change it freely.
         */
        override fun createPaint(originX: Float, originY: Float) = Paint().apply {
            color = this@Solid.color
        }
    }

    object Clear : PaintSource {
        override fun createPaint(originX: Float, originY: Float) = Paint().apply {
            color = android.graphics.Color.TRANSPARENT
            // CLEAR sets the destination pixels to transparent, so drawing with this paint
            // erases the region drawn.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    object ClearDelegate : PaintSource {
        val clearPaint = Clear
        override fun createPaint(originX: Float, originY: Float) =
            clearPaint.createPaint(originX, originY)
    }
}
