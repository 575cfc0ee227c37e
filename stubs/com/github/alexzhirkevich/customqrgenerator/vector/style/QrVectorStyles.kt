/*
 * Stand-in for the custom-qr-generator library (com.github.alexzhirkevich:custom-qr-generator), which
 * no registry serves: the background and logo of a QR code drawn by QrCodeDrawable.
 */
package com.github.alexzhirkevich.customqrgenerator.vector.style

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/** A colour to paint with. */
interface QrVectorColor {
    @get:ColorInt
    val color: Int

    data class Solid(@ColorInt override val color: Int) : QrVectorColor

    object Unspecified : QrVectorColor {
        override val color: Int = Color.TRANSPARENT
    }
}

/** What lies under the code: an optional drawable over a colour. */
data class QrVectorBackground(
    val drawable: Drawable? = null,
    val color: QrVectorColor = QrVectorColor.Unspecified
)

/** An image in the middle of the code; size is its share of the code's side. */
data class QrVectorLogo(
    val drawable: Drawable? = null,
    val size: Float = 0.2f
) {
    class Builder {
        var drawable: Drawable? = null
        var size: Float = 0.2f

        fun build(): QrVectorLogo = QrVectorLogo(drawable, size)
    }
}
