/*
 * Draws a row of rounded page-indicator dots for a ViewPager2, with the current page's dot wider
 * than the others. attachViewPager reads the item count once, sizes the view and registers a page
 * callback. That callback updates currentPage and pageOffset and then invalidates. onDraw lays out
 * each dot from those two values, so with followScroll on, the wide dot moves smoothly during a
 * swipe; with it off, the indicator jumps only when a page is selected.
 */
package com.bank.creditdnepr.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.rebbix.telviro.R

class DotIndicatorView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * A color literal above the Int range is a Long in Kotlin, so colors are kept as Long here and
     * converted with toInt when handed to Paint.
     */
    private var activeColor = 0xFFFFFFFF
    private var shadowColor = 0x88000000
    private var currentPage = 0
    private var pageOffset = 0f
    private var followScroll = true
    private var shadowEnabled = true
    private var selectedDotWidth = dpToPx(20f)
    private var dotSize = dpToPx(10f)
    private var dotSpacing = dpToPx(5f)
    private var shadowRadius = dpToPx(2f)
    private var itemCount = 0
    lateinit var paint: Paint
    private val rect = RectF()

    init {
        // A ViewGroup skips onDraw by default, so without this call the dots would never be
        // painted.
        this.setWillNotDraw(false)
        // Attributes are read by positional index, so these indexes must stay in line with the
        // attribute order of the styleable.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DotIndicatorView, 0, 0)
        activeColor = typedArray.getColor(0, activeColor.toInt()).toLong()
        shadowColor = typedArray.getColor(5, shadowColor.toInt()).toLong()
        selectedDotWidth = typedArray.getDimension(4, selectedDotWidth)
        dotSize = typedArray.getDimension(1, dotSize)
        dotSpacing = typedArray.getDimension(7, dotSpacing)
        shadowRadius = typedArray.getDimension(6, shadowRadius)
        followScroll = typedArray.getBoolean(2, followScroll)
        shadowEnabled = typedArray.getBoolean(3, shadowEnabled)
        typedArray.recycle()
        if (this.shadowEnabled) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        paint = Paint()
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.color = activeColor.toInt()
        paint.style = Paint.Style.FILL

        // The shadow is offset right and down by half its radius, which is why attachViewPager
        // adds shadowRadius to both the width and the height.
        if (shadowEnabled) paint.setShadowLayer(shadowRadius, shadowRadius/2, shadowRadius/2, shadowColor.toInt())
    }

    /**
     * The adapter and layoutParams must both exist before this is called. The size is computed
     * only once: with 3 items, selectedDotWidth 20, dotSize 10 and dotSpacing 5, the width is 20 +
     * 2 × 15 = 50, plus shadowRadius when shadows are on. A later change in the adapter's item
     * count is not picked up.
     */
    fun attachViewPager(viewPager: ViewPager2) {
        viewPager.adapter?.let { adapter ->
            itemCount = adapter.itemCount
            if (shadowEnabled) {
                layoutParams.width = (selectedDotWidth + (itemCount - 1).toFloat() * (dotSpacing + dotSize) + shadowRadius).toInt()
                layoutParams.height = (dotSize + shadowRadius).toInt()
            } else {
                layoutParams.width = (selectedDotWidth + (itemCount - 1).toFloat() * (dotSpacing + dotSize)).toInt()
                layoutParams.height = dotSize.toInt()
            }
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (!followScroll) {
                        currentPage = position
                        invalidate()
                    }
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    if (followScroll) {
                        currentPage = position
                        pageOffset = positionOffset
                        invalidate()
                    }
                }
            })
        } ?: run {
            throw IllegalArgumentException("viewPager adapter not be null")
        }
    }

    fun dpToPx(value: Float): Float {
        return value * context.resources.displayMetrics.density
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isInEditMode || itemCount == 0) {
            return
        }
        // The current dot is drawn wide and shrinks while the next one grows with the scroll offset
        for (i in 0 until itemCount) {
            val left: Float
            val right: Float
            if (i < currentPage) {
                left = (dotSize + dotSpacing) * i
                right = left + dotSize
            } else if (i == currentPage) {
                // The right edge moves from left+selectedDotWidth at offset 0 toward left+dotSize
                // as the offset approaches 1.
                left = i * (dotSize + dotSpacing)
                val width = selectedDotWidth - dotSize
                right = (1f - pageOffset) * width + left + dotSize
            } else if (i == currentPage + 1) {
                // The next dot's left edge follows the shrinking right edge of the current dot,
                // while its right edge stays fixed. With dotSize 10, spacing 5, selectedDotWidth
                // 20, page 0 and offset 0.5, dot 0 spans 0 to 15 and dot 1 spans 20 to 35.
                left = ((i - 1) * (dotSize + dotSpacing) + dotSize + (1 - pageOffset) * (selectedDotWidth - dotSize)) + dotSpacing
                right = selectedDotWidth + (dotSpacing + dotSize) * i
            } else {
                // Later dots are placed as if one wide dot came before them, so in that example
                // dot 2 starts at 25 + 15 = 40.
                left = (selectedDotWidth + dotSpacing) + (dotSpacing + dotSize) * (i - 1)
                right = left + dotSize
            }
            rect.left = left
            rect.top = 0f
            rect.right = right
            rect.bottom = dotSize
            // A corner radius of half the height makes a dotSize-wide rect a circle and a wider
            // one a pill.
            canvas.drawRoundRect(rect, dotSize / 2, dotSize / 2, paint)
        }
    }

    fun setIndicatorColor(color: Int) {
        activeColor = color.toLong()
        paint.color = color
        invalidate()
    }

}
