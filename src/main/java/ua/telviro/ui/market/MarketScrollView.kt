/*
 * Wraps the market screen's scrolling content and keeps the product list in step with it. Back
 * presses go to its children, its height becomes the product list's maximum height, and at the top
 * (scroll Y of zero or less) it stops the list's scroller. It is registered with EventBus only
 * between attach and detach.
 */
package ua.telviro.ui.market

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import ua.telviro.R
import ua.telviro.facilities.EventBus
import ua.telviro.ui.tools.OnBackPressHandler

class MarketScrollView : NestedScrollView, OnBackPressHandler {

    lateinit var marketScrollContent: ViewGroup

    lateinit var productListView: MarketProductListView

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    /**
     * Both fields are bound here, so they cannot be read before inflation finishes.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        marketScrollContent = findViewById(R.id.market_scroll_content)
        productListView = findViewById(R.id.product_list_view)
    }

    /**
     * Children are asked from last to first, stopping at the first that returns true; with two
     * children index 1 is asked before index 0, and the result is false if none handles it.
     */
    override fun onBackPressed(): Boolean {
        var ret = false
        var index = childCount
        while (--index >= 0 && !ret) {
            val handler = getChildAt(index)
            if (handler is OnBackPressHandler) {
                ret = handler.onBackPressed()
            }
        }
        return ret
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // Over-scroll reports and the scrollTo override below both pass the new Y here, so the
        // top-of-scroll check runs whichever way the position changes.
        onScrollYChange(scrollY)
    }

    override fun scrollTo(x: Int, y: Int) {
        super.scrollTo(x, y)
        onScrollYChange(y)
    }

    private fun onScrollYChange(y: Int) {
        // The isInitialized check avoids a lateinit exception when scrolling happens before
        // onFinishInflate has bound the list.
        if (::productListView.isInitialized && childCount == 1) {
            if (y <= 0) {
                // disable Fling event in productListView
                productListView.forceStopScroller()
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (::productListView.isInitialized) {
            // The list's maximum height is set to this view's new height on every size change.
            productListView.setMaxHeight(h)
        }
    }
}
