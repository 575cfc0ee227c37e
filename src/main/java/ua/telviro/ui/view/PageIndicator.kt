/*
 * Horizontal row of dot images mirroring a ViewPager: one ImageView per page, with the selected
 * page's dot drawn using a separate drawable. setViewPager registers this as page-change listener,
 * sizes the row from the adapter count and picks the current page. Page selections then move the
 * highlight, and tapping a dot sets the pager's current item. maxCount caps the dots and wraps
 * page positions with a modulo, so a pager with more pages than dots cycles through them.
 */
package ua.telviro.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import kotlin.math.min
import ua.telviro.R

class PageIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener, View.OnClickListener {

    private var mCount = 0

    private val mViews: MutableList<ImageView> = ArrayList()
    private var mIndicatorPadding: Int = 0
    private var mIndicatorDrawable: Drawable? = null
    private var mSelectedIndicatorDrawable: Drawable? = null
    private var mSelectedPosition = 0

    /**
     * The default Int.MAX_VALUE leaves counts and positions unchanged by min and modulo.
     */
    private var maxCount = Int.MAX_VALUE

    private var mViewPager: ViewPager? = null

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        orientation = HORIZONTAL

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PageIndicator, 0, 0)
        // Styleable indices: 0 count, 1 dot drawable, 2 padding, 3 selected dot drawable, 4
        // selected position; these values hold until setViewPager or the setters replace them.
        mCount = typedArray.getInt(0, DEFAULT_COUNT)
        mSelectedPosition =
            typedArray.getInt(4, DEFAULT_SELECTED) - 1 // attribute is 1-based, positions are 0-based
        mIndicatorPadding = typedArray.getDimension(
            2, DEFAULT_PADDING
        ).toInt()
        mIndicatorDrawable = typedArray.getDrawable(1)
        mSelectedIndicatorDrawable =
            typedArray.getDrawable(3)

        typedArray.recycle()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // With maxCount 3, page 4 highlights dot 1.
        selectedPosition = position % maxCount
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onClick(v: View) {
        // The tag is the dot's index, set in createView, so the cast holds for every dot.
        mViewPager?.currentItem = v.tag as Int
    }

    fun setViewPager(pager: ViewPager?) {
        if (pager == null) {
            mViewPager?.removeOnPageChangeListener(this)
            // Clears the dots before resetting the position, so doSetSelectedPosition has no views
            // to mark.
            count = 0
            mViewPager = null
            mSelectedPosition = 0
            return
        }
        // A pager without an adapter is ignored, leaving any earlier pager attached.
        if (pager.adapter == null) {
            return
        }
        mViewPager?.removeOnPageChangeListener(this)
        mViewPager = pager
        pager.addOnPageChangeListener(this)
        val adapter = pager.adapter ?: return
        count = min(adapter.count, maxCount)
        // The count setter has already redrawn with the old position; this setter redraws again
        // only if the position differs. A negative current item falls back to 0.
        selectedPosition = if (pager.currentItem >= 0) pager.currentItem % maxCount else 0
    }

    var count: Int
        get() = mCount
        set(count) {
            // Rebuilds all dots from scratch and records the new count.
            mCount = count
            removeAllViews()
            mViews.clear()
            for (i in 0 until count) {
                mViews.add(createView(i))
            }
            doSetSelectedPosition()
        }

    val indicatorDrawable: Drawable?
        get() = mIndicatorDrawable

    fun setIndicatorDrawable(drawable: Drawable) {
        mIndicatorDrawable = drawable
        // Existing dots are redrawn with the new drawable.
        doSetSelectedPosition()
        invalidate()
    }

    private fun createView(position: Int): ImageView {

        val imageView = ImageView(context)
        imageView.setPadding(
            mIndicatorPadding, mIndicatorPadding, mIndicatorPadding, mIndicatorPadding
        )
        imageView.tag = position
        imageView.setOnClickListener(this)
        // Inserted at its own index, so dots stay in page order.
        addView(imageView, position, PARAMS)
        return imageView
    }

    var selectedPosition: Int
        get() = mSelectedPosition
        set(selectedPosition) {
            if (mSelectedPosition != selectedPosition) {
                mSelectedPosition = selectedPosition
                doSetSelectedPosition()
            }
        }

    private fun doSetSelectedPosition() {
        for (imageView in mViews) {
            imageView.setImageDrawable(mIndicatorDrawable)
        }
        // Every dot is reset first; a position outside 0 until size, such as -1 from an attribute
        // of 0, leaves no dot highlighted.
        if (mSelectedPosition >= 0 && mSelectedPosition < mViews.size) {
            mViews[mSelectedPosition].setImageDrawable(mSelectedIndicatorDrawable)
        }
        postInvalidate()
    }

    fun setMaxCount(count: Int) {
        // Only stored: existing dots are not rebuilt, so the cap takes effect at the next
        // setViewPager or page selection.
        maxCount = count
    }

    companion object {

        private const val DEFAULT_COUNT = 1
        private const val DEFAULT_SELECTED = 1
        const val DEFAULT_PADDING = 0f
        private val PARAMS = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }
}
