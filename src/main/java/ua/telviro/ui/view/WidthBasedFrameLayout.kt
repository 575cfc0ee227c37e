/*
 * A FrameLayout whose height follows its width. It forces the height to the measured width times
 * an aspect ratio, which is read from the WidthBasedFrameLayout styleable (default 0.75) or set
 * through setAspectsRatio.
 */
package ua.telviro.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import ua.telviro.R

open class WidthBasedFrameLayout : FrameLayout {

    private var mAspectsRatio = 0.75f

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attributeSet: AttributeSet?) {
        // With null attrs, as from the one-argument constructor, the default 0.75 is kept.
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.WidthBasedFrameLayout)
        // first attribute of the styleable: the aspect ratio
        mAspectsRatio = a.getFloat(0, 0.75f)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var mw = widthMeasureSpec
        var mh = heightMeasureSpec
        val pw = MeasureSpec.getSize(widthMeasureSpec)
        val ph = MeasureSpec.getSize(heightMeasureSpec)
        // A width of 0 skips the ratio, and both specs pass through unchanged.
        if (pw != 0) {
            // For example, 401 px at 0.75 gives 300.75, which toInt truncates to 300.
            val ch = (pw * mAspectsRatio).toInt()
            // When the incoming height already equals the computed one, the original specs are
            // used as they are.
            if (ph != ch) {
                setMeasuredDimension(pw, ch)
                mw = widthMeasureSpec
                mh = MeasureSpec.makeMeasureSpec(ch, MeasureSpec.EXACTLY)
                super.onMeasure(mw, mh)
                return
            }
        }
        super.onMeasure(mw, mh)
    }

    /**
     * No layout is requested here; the new ratio takes effect at the next measure pass.
     */
    fun setAspectsRatio(aspectsRatio: Float) {
        mAspectsRatio = aspectsRatio
    }

    /**
     * Returning false tells the framework that children never overlap, so alpha can be applied
     * without an offscreen layer.
     */
    override fun hasOverlappingRendering(): Boolean {
        return false
    }

}
