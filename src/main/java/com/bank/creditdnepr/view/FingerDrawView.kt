/*
 * Lets the user draw freehand strokes with a finger onto a bitmap sized to the view. While the
 * finger moves, the stroke is built in a path that is drawn over the bitmap. On release, the path
 * is painted into the bitmap and then reset. The stroke callback fires after a release that
 * follows more than 20 move events, and clear wipes the bitmap.
 */
package com.bank.creditdnepr.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.bank.StrokeCallback
import kotlin.math.abs

class FingerDrawView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    private val paint: Paint
    private val path: Path
    private val bitmapPaint: Paint
    private var bitmapCanvas: Canvas? = null
    private var bitmap: Bitmap? = null
    private var lastX = 0F
    private var lastY = 0F
    private var moveCount: Long = 0
    private var callBack: StrokeCallback? = null

    init {
        paint = Paint()
        paint.isAntiAlias = true
        paint.isDither = true
        // Opaque black as an ARGB int.
        paint.color = -0x1000000
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = 9f

        path = Path()
        bitmapPaint = Paint(Paint.DITHER_FLAG)
    }

    companion object {
        const val ZERO = 0
    }

    /**
     * Renders the view through the drawing cache and returns a copy, so any in-progress path is
     * included.
     */
    fun getBitmap(): Bitmap {
        setDrawingCacheEnabled(true)
        buildDrawingCache()
        val bitmap = Bitmap.createBitmap(getDrawingCache())
        setDrawingCacheEnabled(false)
        return bitmap
    }

    public override fun onDraw(canvas: Canvas) {
        // Nothing is drawn until onSizeChanged has created the bitmap.
        bitmap?.let {
            canvas.drawBitmap(it, ZERO.toFloat(), ZERO.toFloat(), bitmapPaint)
            canvas.drawPath(path, paint)
        }
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Each size change creates a new blank bitmap, so earlier strokes are lost.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bitmap?.let { bitmapCanvas = Canvas(it) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                path.reset()
                path.moveTo(x, y)
                lastX = x
                lastY = y
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(x - lastX)
                val dy = abs(y - lastY)
                // A move of under 4 pixels on both axes is skipped; accepted points are joined by
                // a curve ending at the midpoint, which smooths the line.
                if (dx >= 4 || dy >= 4) {
                    path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
                    lastX = x
                    lastY = y
                }
                invalidate()
                // Counts every move event, including skipped ones.
                moveCount++
            }
            MotionEvent.ACTION_UP -> {
                path.lineTo(lastX, lastY)
                bitmapCanvas?.drawPath(path, paint)
                path.reset()
                invalidate()
                // The count is not reset while it stays at 20 or below, so short strokes add up
                // until a later release exceeds 20.
                if (moveCount > 20) {
                    callBack?.onStrokeCompleted()
                    moveCount = 0
                }
            }
        }
        // Stops a scrolling parent from taking over the gesture in the middle of a stroke.
        parent.requestDisallowInterceptTouchEvent(true)
        return true
    }

    fun setCallBack(callBack: StrokeCallback) {
        this.callBack = callBack
    }

    fun setPathColor(color: Int) {
        paint.color = color
    }

    /** Wipes the drawing to transparent and restarts the stroke count. */
    fun clear() {
        bitmap?.eraseColor(Color.TRANSPARENT)
        moveCount = 0
        invalidate()
    }
}
