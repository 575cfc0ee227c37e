/*
 * Draws a scanner overlay: a translucent mask over everything outside a centred frame, plus an
 * L-shaped mark at each of the frame's corners. onSizeChanged computes the frame from the view
 * size and screen orientation. onDraw draws nothing until that has happened at least once.
 * Colours, stroke width and corner length are read from resources once, at construction.
 */
package com.bank.creditdnepr.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.rebbix.telviro.R

class ScanQrMaskedView @JvmOverloads constructor (context: Context,
                                                  attributeSet: AttributeSet?,
): View(context,attributeSet) {

    /**
     * Stays null until the first onSizeChanged, and onDraw returns early while it is null.
     */
    private var frame: Rect? = null
    private val maskPaint: Paint
    private val borderPaint: Paint
    /**
     * Length in pixels of each arm of a corner mark, truncated from the dimension resource.
     */
    private val cornerLength: Int

    init {
        val maskColor = ContextCompat.getColor(context, R.color.mask_background_transparent)
        val borderColor = ContextCompat.getColor(context, R.color.color_nortazo)
        val borderWidth = resources.getDimension(R.dimen.viewfinder_border_width)
        val borderLength = resources.getDimension(R.dimen.viewfinder_border_length)

        Paint().apply {
            style = Paint.Style.FILL
        }

        maskPaint = Paint()
        maskPaint.color = maskColor

        borderPaint = Paint()
        borderPaint.color = borderColor
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = borderWidth
        borderPaint.isAntiAlias = true

        cornerLength = borderLength.toInt()
    }

    /**
     * Masks with four bands: full width above frame.top, left and right strips down to
     * frame.bottom + 1, and full width below that. The +1 keeps the frame's right column and
     * bottom row unmasked.
     */
    override fun onDraw(canvas: Canvas) {
        frame ?: return
        val width = canvas.width
        val height = canvas.height

        // A local copy is needed because frame is a mutable property, which Kotlin cannot
        // smart-cast to non-null.
        val frame = frame
        if (maskPaint != null && frame != null) {
            canvas.drawRect(0f, 0f, width.toFloat(), frame.top.toFloat(), maskPaint)
        }
        if (frame != null) {
            if (maskPaint != null) {
                canvas.drawRect(
                    0f,
                    frame.top.toFloat(),
                    frame.left.toFloat(),
                    (frame.bottom + 1).toFloat(),
                    maskPaint
                )
            }
        }
        if (frame != null) {
            if (maskPaint != null) {
                canvas.drawRect(
                    (frame.right + 1).toFloat(),
                    frame.top.toFloat(),
                    width.toFloat(),
                    (frame.bottom + 1).toFloat(),
                    maskPaint
                )
            }
        }
        if (frame != null) {
            if (maskPaint != null) {
                canvas.drawRect(
                    0f,
                    (frame.bottom + 1).toFloat(),
                    width.toFloat(),
                    height.toFloat(),
                    maskPaint
                )
            }
        }

        // Top left corner
        if (frame != null) {
            // Each corner starts cornerLength along one edge, goes to the corner, then runs
            // cornerLength along the other edge. For example, left 100, top 200 and length 40
            // trace (100,240) to (100,200) to (140,200).
            val path = Path()
            path.moveTo(frame.left.toFloat(), (frame.top + cornerLength).toFloat())
            path.lineTo(frame.left.toFloat(), frame.top.toFloat())
            path.lineTo((frame.left + cornerLength).toFloat(), frame.top.toFloat())
            if (borderPaint != null) {
                canvas.drawPath(path, borderPaint)
            }
            // Top right corner
            path.moveTo(frame.right.toFloat(), (frame.top + cornerLength).toFloat())
            path.lineTo(frame.right.toFloat(), frame.top.toFloat())
            path.lineTo((frame.right - cornerLength).toFloat(), frame.top.toFloat())
            if (borderPaint != null) {
                canvas.drawPath(path, borderPaint)
            }
            // Bottom right corner
            path.moveTo(frame.right.toFloat(), (frame.bottom - cornerLength).toFloat())
            path.lineTo(frame.right.toFloat(), frame.bottom.toFloat())
            path.lineTo((frame.right - cornerLength).toFloat(), frame.bottom.toFloat())
            if (borderPaint != null) {
                canvas.drawPath(path, borderPaint)
            }
            // Bottom left corner
            path.moveTo(frame.left.toFloat(), (frame.bottom - cornerLength).toFloat())
            path.lineTo(frame.left.toFloat(), frame.bottom.toFloat())
            path.lineTo((frame.left + cornerLength).toFloat(), frame.bottom.toFloat())
            if (borderPaint != null) {
                canvas.drawPath(path, borderPaint)
            }
        }

    }

    /**
     * Uses the view's width and height, which already equal w and h here. Portrait gives a square
     * 75% of the width: on 1080x1920 that is 810x810 at left 135, top 555. Other orientations use
     * 62.5% of the height with width 1.4 times that, so a height of 1080 gives 675x945.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        synchronized(this) {
            val size = Point(width, height)
            val leftOffset: Int
            val topOffset: Int
            var frameWidth: Int
            var frameHeight: Int
            if (resources.configuration.orientation !=
                Configuration.ORIENTATION_PORTRAIT
            ) {
                frameHeight = (height * 0.625f).toInt()
                frameWidth = (frameHeight * 1.4f).toInt()
            } else {
                frameWidth = (width * 0.75f).toInt()
                frameHeight = (frameWidth * 1.0f).toInt()
            }
            // If a side is larger than the view it is shrunk to the view size minus 50 px.
            // Centring below still uses the clamped sizes.
            if (frameWidth > width) {
                frameWidth = width - 50
            }
            if (frameHeight > height) {
                frameHeight = height - 50
            }
            leftOffset = (size.x - frameWidth) / 2
            topOffset = (size.y - frameHeight) / 2
            // The frame is replaced inside the lock on this, and the next onDraw uses the new
            // rectangle.
            frame = Rect(leftOffset, topOffset, leftOffset + frameWidth, topOffset + frameHeight)
        }
    }
}
