/*
 * Spreads the width left over after one row of items into equal gaps between grid columns and puts
 * mDefaultSpacing above items past the first spanCount positions. getItemOffsets skips non-grid
 * managers and unmeasured parents, measures the item if needed and picks the span count. It then
 * hands off to the open updateItemOffsets, which a subclass may replace. mCurrentSpacing and
 * mCurrentColumn hold only the most recent item's values and are overwritten on every call.
 */
package ua.telviro.ui.view.grid

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class AutoFitGridItemDecoration(
    val mDefaultSpacing: Int
) : RecyclerView.ItemDecoration() {

    var mCurrentSpacing = 0
    var mCurrentColumn = 0

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.layoutManager !is GridLayoutManager || parent.width == 0) {
            // Without a GridLayoutManager or a measured width, rely on parents behavior
            super.getItemOffsets(outRect, view, parent, state)
            return
        }

        val contentWidth = parent.width - parent.paddingLeft - parent.paddingRight

        // Measuring unspecified gives the item's natural width for the leftover-space math.
        if (view.measuredWidth == 0) {
            view.measure(0, 0)
        }

        val lm = parent.layoutManager as GridLayoutManager
        val position = parent.getChildAdapterPosition(view)
        // An item spanning the whole row counts as a single column, so updateItemOffsets sets its
        // spacing to 0 and it gets no side gaps.
        val spanCount = lm.spanSizeLookup.let {

            val currentSpanCount = lm.spanCount
            if (it?.getSpanSize(position) == currentSpanCount && currentSpanCount > 1) {
                1
            } else {
                currentSpanCount
            }
        }

        updateItemOffsets(
            outRect,
            view,
            parent,
            state,
            contentWidth,
            if (spanCount > 0) spanCount else 1,
            position
        )

    }


    open fun updateItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        containerWidth: Int, spanCount: Int, position: Int
    ) {
        // An item that is still unmeasured falls back to the default spacing.
        if (view.measuredWidth == 0) {
            mCurrentSpacing = mDefaultSpacing
        } else {
            // Example: width 1000, 3 spans and items 300 wide leave 100, which divided over the 2
            // gaps gives 50.
            mCurrentSpacing = containerWidth - spanCount * view.measuredWidth
            if (mCurrentSpacing < 0) {
                mCurrentSpacing = 0
            }

            if (spanCount > 1) {
                mCurrentSpacing /= spanCount - 1
            } else {
                mCurrentSpacing = 0
            }
        }

        // Column comes from the grid's span lookup, so wider items before this one are counted.
        mCurrentColumn = (parent.layoutManager as? GridLayoutManager)?.let {
            it.spanSizeLookup.getSpanIndex(position, it.spanCount)
        } ?: (position % spanCount)

        // fill left padding, right padding, distributed to all items
        outRect.left = mCurrentSpacing * mCurrentColumn / spanCount
        outRect.right = mCurrentSpacing - (mCurrentColumn + 1) * mCurrentSpacing / spanCount

        if (position >= spanCount) {
            // top gap for every row but the first
            outRect.top = mDefaultSpacing
        }
    }
}
