/*
 * Sizes a ListView to its content. With no max height, it measures against an unbounded AT_MOST
 * spec and copies the result into the layout params. With a max height read from the first
 * FullHeightListView styleable attribute, it measures the adapter's rows one by one and caps the
 * sum. setMaxHeight and every measure pass both feed setListViewHeightBasedOnChildren, which
 * changes only layoutParams.height.
 */
package ua.telviro.ui.view.fullheight

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ListView
import ua.telviro.R

class FullHeightListView : ListView {

    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
            super(context, attrs, defStyle) {
        init(context, attrs)
    }

    /**
     * Height in pixels; 0 means no cap and selects the unbounded branch in onMeasure.
     */
    private var maxHeight: Int = 0

    private fun init(context: Context, attrs: AttributeSet?) {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.FullHeightListView, 0, 0)
        // Index 0 is the first attribute of the styleable array, defaulting to 0 (no cap); no
        // adapter is set yet, so the recompute returns at once.
        setMaxHeight(arr.getDimensionPixelSize(0, 0))
        arr.recycle()
        // keep the parent from stealing touch events so the list can scroll inside it
        setOnTouchListener { view, _ ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
    }

    /**
     * Builds each row fresh through getView with no recycled view and adds the heights, stopping
     * once the cap is passed. Example: 40px rows with maxHeight 100 stop after the third row at
     * 120; the dividers and padding then add to that, and the result is capped to 100.
     */
    private fun setListViewHeightBasedOnChildren() {
        val listAdapter = adapter ?: return

        var totalHeight = 0
        val itemCount = listAdapter.count
        for (itemPos in 0 until itemCount) {
            val listItem = listAdapter.getView(itemPos, null, this)
            if (listItem is ViewGroup) {
                // Gives ViewGroup rows params before measure, since a freshly inflated row may
                // have none.
                listItem.layoutParams = AbsListView.LayoutParams(
                    AbsListView.LayoutParams.WRAP_CONTENT,
                    AbsListView.LayoutParams.WRAP_CONTENT
                )
            }

            // A spec of 0 is UNSPECIFIED, so each row reports its natural height.
            listItem.measure(0, 0)
            totalHeight += listItem.measuredHeight
            if (maxHeight != 0 && totalHeight > maxHeight) {
                break
            }
        }

        layoutParams?.let {
            // Divider and padding are added after the loop, which summed only the rows.
            totalHeight += dividerHeight * (listAdapter.count - 1)
            totalHeight += paddingBottom
            totalHeight += paddingTop

            if (maxHeight != 0) {
                it.height = maxHeight.coerceAtMost(totalHeight)
            } else {
                it.height = totalHeight
            }
            // Reassigning the params makes the view request a new layout.
            layoutParams = it
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (maxHeight == 0) {
            val expandSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
            super.onMeasure(widthMeasureSpec, expandSpec)
            layoutParams?.let { it.height = measuredHeight }
        } else {
            // The measured size is already set by this call, so the capped height computed next
            // takes effect on the following layout pass.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            setListViewHeightBasedOnChildren()
        }
    }

    /**
     * Recomputes immediately; this is a no-op until an adapter is set.
     */
    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
        setListViewHeightBasedOnChildren()
    }
}
