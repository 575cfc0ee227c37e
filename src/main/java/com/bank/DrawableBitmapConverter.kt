/*
 * Turns a Drawable into a Bitmap sized for a requested ImageSize and ScaleMode. The public entry
 * returns a BitmapDrawable's own bitmap when its config already matches and either inexact size is
 * allowed or no scaling is needed. Otherwise the private overload draws the drawable onto a newly
 * created bitmap.
 */
package com.bank

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.annotation.WorkerThread

import kotlin.math.roundToInt

object DrawableBitmapConverter {
    @JvmStatic
    @WorkerThread
    fun drawableToBitmap(
        drawable: Drawable,
        bitmapConfig: Bitmap.Config?,
        size: ImageSize,
        scale: ScaleMode,
        allowInexactSize: Boolean
    ): Bitmap {
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            // A null or hardware config becomes ARGB_8888, because software Canvas drawing cannot
            // target hardware bitmaps.
            val safeConfig =
                if (bitmapConfig == null || BitmapSizes.isHardwareConfig(bitmapConfig)) Bitmap.Config.ARGB_8888 else bitmapConfig
            if (bitmap.config != safeConfig) {
                // A config mismatch goes straight to redrawing, whatever allowInexactSize says.
                return drawableToBitmap(drawable, bitmapConfig, size, scale)
            }

            // Fast path: reuse the existing bitmap.
            if (allowInexactSize) {
                return bitmap
            }
            val widthPercent = (DecodeUtils.computeSizeMultiplier(
                bitmap.width, bitmap.height,
                (
                        if ((size == ImageSize.ORIGINAL)) bitmap.width else ImageSizeUtils.resolveDimension(size.width, scale)),
                if ((size == ImageSize.ORIGINAL)) bitmap.height else ImageSizeUtils.resolveDimension(size.height, scale),
                scale
            )).toDouble()
            // A multiplier of exactly 1.0 means the existing bitmap already has the target size.
            if (widthPercent == 1.0) {
                return bitmap
            }
        }
        return drawableToBitmap(drawable, bitmapConfig, size, scale)
    }

    private fun drawableToBitmap(
        drawable: Drawable, bitmapConfig: Bitmap.Config?, size: ImageSize, scale: ScaleMode
    ): Bitmap {
        val modifiedDrawable = drawable.mutate()
        val defaultBitmapConfig: Bitmap.Config = ImageSizeUtils.defaultConfig
        val srcWidth =
            ((modifiedDrawable as? BitmapDrawable)?.bitmap?.width ?: modifiedDrawable.intrinsicWidth).takeIf { it > 0 }
                ?: 512
        val srcHeight =
            ((modifiedDrawable as? BitmapDrawable)?.bitmap?.height ?: modifiedDrawable.intrinsicHeight).takeIf { it > 0 }
                ?: 512
        val widthPercent = DecodeUtils.computeSizeMultiplier(
            srcWidth, srcHeight,
            (if (size == ImageSize.ORIGINAL) srcWidth else ImageSizeUtils.resolveDimension(size.width, scale)),
            if (size == ImageSize.ORIGINAL) srcHeight else ImageSizeUtils.resolveDimension(size.height, scale),
            scale
        )
        // Both sides use the same multiplier, which keeps the aspect ratio: 0.5 on a 400x300
        // source gives 200x150.
        val width = (widthPercent * srcWidth).roundToInt()
        val height = (widthPercent * srcHeight).roundToInt()
        val safeConfig =
            if (bitmapConfig == null || BitmapSizes.isHardwareConfig(bitmapConfig)) Bitmap.Config.ARGB_8888 else bitmapConfig
        val bitmap = Bitmap.createBitmap(width, height, safeConfig)
        // getBounds returns the drawable's own Rect, which setBounds overwrites, so the four edges
        // are copied out first and restored after drawing.
        val oldBounds = modifiedDrawable.bounds
        val oldLeft = oldBounds.left
        val oldTop = oldBounds.top
        val oldRight = oldBounds.right
        val oldBottom = oldBounds.bottom
        modifiedDrawable.setBounds(0, 0, width, height)
        modifiedDrawable.draw(Canvas(bitmap))
        modifiedDrawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)
        return bitmap
    }
}
