/*
 * Frame layout whose width follows its measured height times an aspect ratio. The ratio is read
 * from the first attribute of the HeightBasedFrameLayout styleable and defaults to 0.75.
 */
package ua.telviro.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ua.telviro.R

open class HeightBasedFrameLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mAspectsRatio = 0.75f

    init {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.HeightBasedFrameLayout)
        mAspectsRatio = array.getFloat(0, 0.75f)
        array.recycle()
    }

    /**
     * Takes effect at the next measure pass; this setter does not request one.
     */
    fun setAspectsRatio(aspectsRatio: Float) {
        mAspectsRatio = aspectsRatio;
    }

    /**
     * With a height of 400 and a ratio of 0.75, the width becomes 300 and is forced as an exact
     * spec, while the height spec passes through unchanged. A zero height size or an already
     * matching width leaves measuring to the frame layout.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = MeasureSpec.getSize(heightMeasureSpec)
        if (h != 0) {
            val dw = (h * mAspectsRatio).toInt()
            if (w != dw) {
                setMeasuredDimension(dw, h)
                super.onMeasure(MeasureSpec.makeMeasureSpec(dw, MeasureSpec.EXACTLY),
                        heightMeasureSpec)
                return
            }

        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun hasOverlappingRendering(): Boolean {
        return false
    }
}
