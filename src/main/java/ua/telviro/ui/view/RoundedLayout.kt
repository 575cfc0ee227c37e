/*
 * Clips a LinearLayout's children to a rounded rectangle whose radius comes from index 0 of the
 * RoundedLayout styleable. initAttributes creates the path only for a positive radius,
 * onSizeChanged fits it to the view, and dispatchDraw clips to it while the children draw. If
 * clipping throws, a flag shared by every RoundedLayout moves this view to software rendering, and
 * instances inflated later do so in onFinishInflate.
 */
package ua.telviro.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout

import ua.telviro.R

open class RoundedLayout : LinearLayout {
    var mRoundRadius = 0f
    /**
     * Stays null when the radius is 0 or less, and every drawing and sizing step checks for null,
     * so such a layout draws like a plain LinearLayout.
     */
    var mRoundRectPath: Path? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundedLayout)
        mRoundRadius = array.getDimensionPixelSize(0, 0).toFloat()
        if (mRoundRadius > 0) {
            mRoundRectPath = Path()
        }
        array.recycle()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (mRoundRectPath != null) {
            // Saving before the clip and restoring after the children draw keeps the clip off
            // anything drawn on this canvas afterwards.
            val saveCount = canvas.save()
            try {
                canvas.clipPath(mRoundRectPath!!)
            } catch (e: UnsupportedOperationException) {
                // Clipping to a path is not available with hardware acceleration here; fall back to software rendering
                if (layerType != LAYER_TYPE_SOFTWARE) {
                    setLayerType(LAYER_TYPE_SOFTWARE, null)
                }
                if (!sIsClipPathNotSupported) {
                    sIsClipPathNotSupported = true
                }
            }
            // Still runs after a failed clip, so that pass draws the children with square corners.
            super.dispatchDraw(canvas)
            canvas.restoreToCount(saveCount)
        } else {
            super.dispatchDraw(canvas)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (sIsClipPathNotSupported) {
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }
    }

    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int,
    ) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (mRoundRectPath != null) {
            mRoundRectPath!!.reset()
            // The path spans the whole view: a 300x120 view with a 16px radius gives the rect 0,0
            // to 300,120 with 16px corners.
            mRoundRectPath!!.addRoundRect(RectF(0f, 0f, w.toFloat(), h.toFloat()), mRoundRadius, mRoundRadius, Path.Direction.CW)
            mRoundRectPath!!.close()
        }
    }

    companion object {
        private var sIsClipPathNotSupported = false
    }
}
