package com.bank

import coil.size.Scale
import androidx.annotation.Px
import kotlin.math.max
import kotlin.math.min

/** @suppress */
internal object ImageScaleUtils {

    /**
     * Compute the scale factor to apply to an image of a given size.
     *
     * @param srcWidth Width of the image to be scaled.
     * @param srcHeight Height of the image to be scaled.
     * @param dstWidth Maximum allowed width of the image when scaled.
     * @param dstHeight Maximum allowed height of the image when scaled.
     * @param precision See [Precision].
     */
    fun computeScaleFactor(
        @Px srcWidth: Int,
        @Px srcHeight: Int,
        @Px dstWidth: Int,
        @Px dstHeight: Int,
        precision: Scale,
    ): Double {
        // Double division means a zero source size gives Infinity or NaN, not an exception.
        val widthPercent = dstWidth / srcWidth.toDouble()
        val heightPercent = dstHeight / srcHeight.toDouble()
        return when (precision) {
            // INEXACT takes the larger ratio, so the image covers the destination. EXACT takes the
            // smaller, so it fits inside. For a 200x100 source and a 100x100 destination the
            // ratios are 0.5 and 1.0: INEXACT gives 1.0 and EXACT gives 0.5.
            Scale.FILL -> max(widthPercent, heightPercent)
            Scale.FIT -> min(widthPercent, heightPercent)
        }
    }

}
