/*
 * Turns a drawable into a bitmap of a requested size, with one implementation that hands the work
 * to the androidx toBitmap extension.
 */
package com.bank

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

interface BitmapConverter {

    fun convert(drawable: Drawable, dstWidth: Int, dstHeight: Int): Bitmap

    object DrawableToBitmap : BitmapConverter {
        override fun convert(drawable: Drawable, dstWidth: Int, dstHeight: Int): Bitmap {
            return drawable.toBitmap(
                width = dstWidth,
                height = dstHeight,
                config = Bitmap.Config.ARGB_8888
            )
        }
    }
}
