/*
 * An overlay view with two modes, chosen by fullFrame. In cut-out mode it dims the view, punches a
 * transparent hole at maskRect, outlines it with corner brackets and can draw a rasterised vector
 * image inside. In full-frame mode it draws only rounded corner brackets around maskRectSelfie.
 * onMeasure computes these rectangles, layout builds the image bitmap at maskRect's size, and
 * onDraw paints from both. The setters and fullFrame are read only in those passes, so they must
 * be set before measurement.
 */
package com.bank.creditdnepr.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.rebbix.telviro.R

class MaskedView(context: Context, attrs: AttributeSet?): View(context, attrs) {

    private val backgroundPaint = Paint()
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.DITHER_FLAG)
    private val selfieBorderPaint = Paint(Paint.DITHER_FLAG)
    /**
     * Drawing maskRect with this CLEAR-mode paint erases the background fill there, leaving a
     * transparent hole.
     */
    private val clearPaint: Paint
    private val bounds: Rect = Rect()
    /**
     * Computed only when onMeasure runs with fullFrame true. The full-frame branch of onDraw
     * dereferences it with !!.
     */
    var maskRectSelfie: Rect? = null
        private set
    var maskRect: Rect? = Rect()
    private var maskBitmap: Bitmap? = null
    /**
     * Read by both onMeasure and onDraw. onDraw uses rectangles computed for the current mode, so
     * a change needs a new measure pass before the next draw.
     */
    var fullFrame = true
    /**
     * -1 means no image, and layout skips bitmap creation.
     */
    private var drawableId: Int = -1
    /**
     * Values above 1 switch the cut-out's side margin to the 48 dimen. The value also multiplies
     * the cut-out's inner width to get its height.
     */
    private var scalingFactor: Float = 1.5f

    init {
        backgroundPaint.color = ContextCompat.getColor(context, R.color.mask_background)
        backgroundPaint.style = Paint.Style.FILL
        with (borderPaint) {
            style = Paint.Style.STROKE
            strokeWidth = resources.getDimension(R.dimen.corner_masked_view)
            color = ContextCompat.getColor(context, R.color.green_base)
            strokeJoin = Paint.Join.MITER
        }
        with (selfieBorderPaint) {
            style = Paint.Style.STROKE
            strokeWidth = resources.getDimension(R.dimen.corner_masked_view)
            color = ContextCompat.getColor(context, R.color.green_base)
            strokeJoin = Paint.Join.MITER
            this.pathEffect= CornerPathEffect(resources.getDimension(R.dimen.margin_masked_view_16))
        }
        clearPaint = Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    /**
     * Builds four unconnected L-shaped brackets, each with two arms of cornerLength meeting at a
     * corner. For left=0, top=0 and cornerLength=10, the first bracket is (0,10)→(0,0)→(10,0).
     * Each moveTo starts a new bracket, so no edge between corners is drawn.
     */
    fun buildCornerPath(left: Int, top: Int, right: Int, bottom: Int, cornerLength: Int): Path {
        val path = Path()

        path.apply {
            moveTo(left.toFloat(), top + cornerLength.toFloat())
            lineTo(left.toFloat(), top.toFloat())
            lineTo(left + cornerLength.toFloat(), top.toFloat())

            moveTo(right - cornerLength.toFloat(), top.toFloat())
            lineTo(right.toFloat(), top.toFloat())
            lineTo(right.toFloat(), top + cornerLength.toFloat())

            moveTo(left.toFloat(), bottom - cornerLength.toFloat())
            lineTo(left.toFloat(), bottom.toFloat())
            lineTo(left + cornerLength.toFloat(), bottom.toFloat())

            moveTo(right - cornerLength.toFloat(), bottom.toFloat())
            lineTo(right.toFloat(), bottom.toFloat())
            lineTo(right.toFloat(), bottom - cornerLength.toFloat())
        }

        return path
    }

    override fun layout(l: Int, t: Int, r: Int, b: Int) {
        super.layout(l, t, r, b)

        // onMeasure runs before layout, so the bitmap takes maskRect's current size. It is rebuilt
        // on every layout pass while a drawable is set.
        if (drawableId != -1) {
            maskBitmap = VectorDrawableCompat.create(context.resources, drawableId, context.theme)?.let {
                val width = maskRect!!.width()
                val height = maskRect!!.height()

                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                    val canvas = Canvas(this)
                    // The vector is stretched to fill the whole bitmap. onDraw then draws it at
                    // maskRect's top-left, exactly covering the cut-out.
                    it.setBounds(0, 0, canvas.width, canvas.height)
                    it.draw(canvas)}
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (!fullFrame) {
            // The order matters: fill, clear the hole, then brackets and image. Clearing last
            // would erase the brackets and image too.
            canvas.drawRect(bounds, backgroundPaint)
            canvas.drawRect(maskRect!!, clearPaint)

            val path = buildCornerPath(maskRect!!.left, maskRect!!.top, maskRect!!.right, maskRect!!.bottom,
                resources.getDimension(R.dimen.masked_view_24_dp).toInt())
            canvas.drawPath(path, borderPaint)

            maskBitmap?.let {
                canvas.drawBitmap(it, maskRect!!.left.toFloat(), maskRect!!.top.toFloat(), bitmapPaint)
            }
        }
        else {

            // The CornerPathEffect on selfieBorderPaint rounds the bend of each bracket.
            val cameraPath = buildCornerPath(maskRectSelfie!!.left, maskRectSelfie!!.top, maskRectSelfie!!.right, maskRectSelfie!!.bottom, resources.getDimension(R.dimen.margin_top_icon_transaction_empty).toInt())
            canvas.drawPath(cameraPath, selfieBorderPaint)

        }
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = View.getDefaultSize(this.suggestedMinimumWidth, widthMeasureSpec)
        val h = View.getDefaultSize(this.suggestedMinimumWidth, heightMeasureSpec)
        bounds.set(0, 0, w, h)

        var horizontalMarginMask = context.resources.getDimension(R.dimen.margin_masked_view_16).toInt()
        if (!fullFrame) {
            if (scalingFactor > 1f) horizontalMarginMask = context.resources.getDimension(R.dimen.margin_masked_view_48).toInt()

            // This is the cut-out height: the inner width times scalingFactor. For example,
            // w=1000, margin=100 and factor 1.5 give (1000−200)×1.5=1200.
            val verticalMarginMask =
                ((w - horizontalMarginMask * 2) * scalingFactor).toInt()

            // The cut-out starts at the 68-dimen offset from the top, spans the width minus both
            // margins, and is as tall as computed above.
            maskRect!!.set(horizontalMarginMask, context.resources.getDimension(R.dimen.margin_masked_view_68).toInt(), w
                    - horizontalMarginMask, context.resources.getDimension(R.dimen.margin_masked_view_68).toInt() + verticalMarginMask)
        } else {
            maskRect!!.set(0, 0, w, h)
        }

        if (fullFrame) {
            maskRectSelfie = Rect(maskRect!!.left, maskRect!!.top, maskRect!!.right, maskRect!!.bottom)
            val horizontalMarginSelfieMask = maskRectSelfie!!.right
            val horizontalMarginSelfieMask1 = maskRectSelfie!!.left
            val verticalMarginSelfieMask = maskRectSelfie!!.bottom
            val verticalMarginSelfieMask1 = maskRectSelfie!!.top
            // Each edge moves inward by 27% of the size, truncated toward zero. For w=1000, left
            // becomes 269 and right 731, a width of 462. For h=2000, top becomes 539 and bottom
            // 1461.
            maskRectSelfie!!.top -= ((verticalMarginSelfieMask - verticalMarginSelfieMask1) * -0.53999996f / 2f).toInt()
            maskRectSelfie!!.bottom += ((verticalMarginSelfieMask - verticalMarginSelfieMask1) * -0.53999996f / 2f).toInt()
            maskRectSelfie!!.left -= ((horizontalMarginSelfieMask - horizontalMarginSelfieMask1) * -0.53999996f / 2f).toInt()
            maskRectSelfie!!.right += ((horizontalMarginSelfieMask - horizontalMarginSelfieMask1) * -0.53999996f / 2f).toInt()
            // The rectangle then shifts up by the 68 dimen, and bottom is reset so height is
            // 1.5×width. With width 462, height is 693.
            maskRectSelfie!!.bottom -= context.resources.getDimension(R.dimen.margin_masked_view_68).toInt()
            maskRectSelfie!!.top-=  context.resources.getDimension(R.dimen.margin_masked_view_68).toInt()
            maskRectSelfie!!.bottom =  (maskRectSelfie!!.top + (maskRectSelfie!!.width() * 1.5) ).toInt()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Takes effect at the next layout pass, where the bitmap is built.
     */
    fun setDrawableId1(drawableId: Int) {
        this.drawableId = drawableId
    }

    fun setScalingFact1(scalingFact: Float) {
        // Takes effect at the next onMeasure, where the margin and the cut-out height are
        // computed.
        scalingFactor = scalingFact
    }
}
