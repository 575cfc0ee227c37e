/*
 * A LinearLayout whose measured width and height are capped by configured maximums, read from the
 * BoundedView styleable or set by code. onMeasure lowers the spec size to the bound while keeping
 * the parent's mode, then lets LinearLayout measure as usual.
 */
package ua.telviro.ui.tools

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import ua.telviro.R

open class BoundedLinearLayout : LinearLayout {
    private var mBoundedWidth = 0
    private var mBoundedHeight = 0

    /**
     * No attributes are read here, so both bounds stay 0, meaning unbounded, until
     * setLayoutBounds.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.BoundedView)
        mBoundedWidth = a.getDimensionPixelSize(1, 0)
        mBoundedHeight = a.getDimensionPixelSize(0, 0)
        a.recycle()
    }

    /**
     * Example: bound 300 with AT_MOST 500 becomes AT_MOST 300; with a size of 200, or a bound of
     * 0, the spec passes unchanged.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val decideWidthMeasureSpec =
            if (mBoundedWidth > 0 && mBoundedWidth < MeasureSpec.getSize(widthMeasureSpec)) {
                MeasureSpec.makeMeasureSpec(mBoundedWidth, MeasureSpec.getMode(widthMeasureSpec))
            } else {
                widthMeasureSpec
            }
        val decideHeightMeasureSpec =
            if (mBoundedHeight > 0 && mBoundedHeight < MeasureSpec.getSize(heightMeasureSpec)) {
                MeasureSpec.makeMeasureSpec(
                    mBoundedHeight,
                    MeasureSpec.getMode(heightMeasureSpec)
                )
            } else {
                heightMeasureSpec
            }
        super.onMeasure(decideWidthMeasureSpec, decideHeightMeasureSpec)
    }

    /**
     * No layout is requested here, so new bounds apply on the next measure pass.
     */
    fun setLayoutBounds(width: Int, height: Int) {
        mBoundedWidth = width
        mBoundedHeight = height
    }
}
