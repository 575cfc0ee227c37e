/*
 * Stand-in for the custom-qr-generator library (com.github.alexzhirkevich:custom-qr-generator), which
 * no registry serves: a drawable that encodes its data with ZXing and draws square modules in black
 * on the background, with the logo (if any) in the middle.
 */
package com.github.alexzhirkevich.customqrgenerator.vector

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.ByteMatrix
import com.google.zxing.qrcode.encoder.Encoder
import java.nio.charset.Charset

class QrCodeDrawable(
    data: QrData,
    private val options: QrVectorOptions = QrVectorOptions.Builder().build(),
    charset: Charset? = null
) : Drawable() {

    private val matrix: ByteMatrix
    /**
     * Modules are always plain black squares in this stub, whatever the options; the library
     * paints them with the colours and shapes its options give.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
    private val backgroundPaint = Paint().apply { color = options.background.color.color }

    init {
        val level = options.errorCorrectionLevel.level
            ?: if (options.logo.drawable != null) ErrorCorrectionLevel.H else ErrorCorrectionLevel.M
        val hints = HashMap<EncodeHintType, Any>()
        if (charset != null) hints[EncodeHintType.CHARACTER_SET] = charset.name()
        matrix = Encoder.encode(data.encode(), level, hints).matrix
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        canvas.drawRect(b, backgroundPaint)
        options.background.drawable?.let {
            it.bounds = b
            it.draw(canvas)
        }
        val side = minOf(b.width(), b.height()).toFloat()
        val quiet = side * options.padding
        val cell = (side - 2 * quiet) / matrix.width
        val left = b.left + (b.width() - side) / 2 + quiet
        val top = b.top + (b.height() - side) / 2 + quiet
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                if (matrix.get(x, y).toInt() == 1) {
                    canvas.drawRect(left + x * cell, top + y * cell, left + (x + 1) * cell, top + (y + 1) * cell, paint)
                }
            }
        }
        options.logo.drawable?.let {
            val logoSide = (side - 2 * quiet) * options.logo.size
            val cx = left + (side - 2 * quiet) / 2
            val cy = top + (side - 2 * quiet) / 2
            it.setBounds(
                (cx - logoSide / 2).toInt(), (cy - logoSide / 2).toInt(),
                (cx + logoSide / 2).toInt(), (cy + logoSide / 2).toInt()
            )
            it.draw(canvas)
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        backgroundPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
