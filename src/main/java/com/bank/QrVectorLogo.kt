package com.bank

import android.graphics.drawable.Drawable
import androidx.annotation.FloatRange

/**
 * Логотип на QR коде: изображение, размер, отступ, форма, масштаб и цвет фона.
 */
data class QrVectorLogo(
    val drawable: Drawable? = null,

    /**
     * Logo size relative to the QR code, at most a third of it.
     */
    @FloatRange(from = 0.0, to = 1.0 / 3.0)
    val size: Float = 0.2f,

    val padding: Marker7 = Marker7.MarkerImpl,

    val shape: QrShape = QrShape.Default,
    val scale: BitmapConverter = BitmapConverter.DrawableToBitmap.instance,

    val backgroundColor: PaintSource = PaintSource.ClearDelegate
) {
    /**
     * Unlike the data class, drawable starts as DefaultLogoDrawable, not null. Padding, shape,
     * scale and background are fixed vals here and cannot be reassigned.
     */
    class QrVectorLogoBuilder {
        var drawable: Drawable = DefaultLogoDrawable

        @FloatRange(from = 0.0, to = (1.0 / 3.0))
        var size: Float = 0.2f

        val padding: Marker7.MarkerImpl = Marker7.MarkerImpl
        val shape = QrShape.Default
        val scale: BitmapConverter.DrawableToBitmap = BitmapConverter.DrawableToBitmap.instance

        val backgroundColor: PaintSource.ClearDelegate = PaintSource.ClearDelegate
    }
}
