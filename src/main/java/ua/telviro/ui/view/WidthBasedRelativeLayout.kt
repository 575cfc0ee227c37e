/*
 * RelativeLayout whose height is set from its width times an aspect ratio. The ratio comes from
 * the layoutRelativeAspectRatio attribute, with 0.3 as the default. For any non-zero width,
 * onMeasure replaces the height spec with an EXACTLY one before RelativeLayout measures, so
 * children are placed within the fixed height.
 */
package ua.telviro.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import ua.telviro.R

open class WidthBasedRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    private var mAspectsRatio = 0f

    init {
        initAttributes(attrs)
    }

    private fun initAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WidthBasedRelativeLayout)
        mAspectsRatio = typedArray.getFloat(R.styleable.WidthBasedRelativeLayout_layoutRelativeAspectRatio, DEFAULT_ASPICT)
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // Example: width 720 at ratio 0.3 gives 216. A zero width leaves the incoming spec
        // untouched.
        if (width != 0) {
            val newHeight = (width * mAspectsRatio).toInt()
            if (height != newHeight) {
                setMeasuredDimension(width, newHeight)
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY)
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    companion object {
        private const val DEFAULT_ASPICT = 0.3f
    }
}
