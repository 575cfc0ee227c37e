/*
 * Reports how many bytes a Bitmap occupies. A recycled bitmap fails a check, and otherwise the
 * platform's allocation byte count is returned. If that call throws, the result falls back to
 * width times height times a per-config byte count.
 */
package com.bank

import android.graphics.Bitmap
import android.os.Build

object BitmapSizes {

    fun getAllocationSize(bitmap: Bitmap): Int {
        if (bitmap.isRecycled) {
            // check(false) always throws IllegalStateException, so a recycled bitmap never reaches
            // the size calls below.
            check(false) { "Cannot obtain size for recycled bitmap: $bitmap [${bitmap.getWidth()} x ${bitmap.getHeight()}] + ${bitmap.getConfig()}" }
        }
        try {
            return bitmap.getAllocationByteCount()
        } catch (e: Exception) {
        }

        // Estimated size as pixel count times bytes per pixel of the config.
        val size = bitmap.getWidth() * bitmap.getHeight()
        // Example: a 100 x 50 RGB_565 bitmap gives 5000 * 2 = 10000 bytes.
        return size * getBytesPerPixel(bitmap.getConfig())
    }

    private fun getBytesPerPixel(config: Bitmap.Config?): Int {
        if (config === Bitmap.Config.ALPHA_8) {
            return 1
        } else if (config === Bitmap.Config.RGB_565 || config === Bitmap.Config.ARGB_4444) {
            return 2
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config === Bitmap.Config.RGBA_F16) {
            return 8
        } else {
            // A null config and any config not matched above, including ARGB_8888, count as 4
            // bytes.
            return 4
        }
    }

    fun isHardwareConfig(config: Bitmap.Config): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config === Bitmap.Config.HARDWARE
    }
}
