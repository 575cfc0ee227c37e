/*
 * Clips a RelativeLayout's children to a rounded rectangle in the same way as RoundedLayout. A
 * positive radius from index 0 of the RoundedRelativeLayout styleable creates a path,
 * onSizeChanged fits it to the view's bounds, and dispatchDraw clips the children to it. Its
 * clip-failure flag is separate from RoundedLayout's, so a failure in one class never switches the
 * other to software rendering.
 */
package ua.telviro.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.RelativeLayout

import ua.telviro.R

open class RoundedRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {
    var mRoundRadius = 0f
    var mRoundRectPath: Path? = null

    init {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundedRelativeLayout)
        mRoundRadius = array.getDimensionPixelSize(0, 0).toFloat()
        if (mRoundRadius > 0) {
            mRoundRectPath = Path()
        }
        array.recycle()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (mRoundRectPath != null) {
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
            // Runs even when clipPath threw, so that pass draws the children unclipped.
            super.dispatchDraw(canvas)
            canvas.restoreToCount(saveCount)
        } else {
            super.dispatchDraw(canvas)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The flag is set once any instance's clip fails and is never cleared, so every instance
        // inflated later starts with a software layer.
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
            // For a 300x120 view and a 16px radius the path is the rect 0,0 to 300,120 with 16px
            // corners, rebuilt on every size change.
            mRoundRectPath!!.addRoundRect(RectF(0f, 0f, w.toFloat(), h.toFloat()), mRoundRadius, mRoundRadius, Path.Direction.CW)
            mRoundRectPath!!.close()
        }
    }

    companion object {
        private var sIsClipPathNotSupported = false
    }
}
