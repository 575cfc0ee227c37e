/*
 * Groups a QR background's optional drawable, bitmap converter and color source, each with a
 * default.
 */
package com.bank

import android.graphics.drawable.Drawable

data class QrVectorBackground(
    val drawable: Drawable? = null,
    val scale: BitmapConverter = BitmapConverter.DrawableToBitmap,
    val color: QrColorSource = QrColorSource.Clear,
)
