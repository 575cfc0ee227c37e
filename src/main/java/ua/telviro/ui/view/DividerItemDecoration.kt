/*
 * getItemOffsets reserves room for the divider after each item that gets one. That room is the
 * divider's intrinsic height below the item for VERTICAL, and its intrinsic width to the right
 * otherwise. onDraw then paints the divider into that room. Both ask hasDividerAfter, so the space
 * left and the dividers drawn stay in step. When there is no drawable, no room is reserved and
 * nothing is drawn.
 */
package ua.telviro.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a divider between the rows (VERTICAL) or columns (HORIZONTAL) of a list; after the last
 * item only when showLastDivider is set. The divider is the theme's list divider unless one is
 * given with setDrawable.
 */
class DividerItemDecoration(
    context: Context,
    private val orientation: Int,
    private val showLastDivider: Boolean
) : RecyclerView.ItemDecoration() {

    private val mBounds = Rect()
    private var mDivider: Drawable? = null

    init {
        val a = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        // May be null when the theme sets no listDivider, which turns the decoration off until
        // setDrawable is called.
        mDivider = a.getDrawable(0)
        a.recycle()
    }

    fun setDrawable(drawable: Drawable) {
        mDivider = drawable
    }

    /**
     * Without showLastDivider, true only for a bound item before the last. With 5 items, positions
     * 0 to 3 get a divider and 4 does not. An item with no adapter position gets none.
     */
    private fun hasDividerAfter(parent: RecyclerView, view: View): Boolean {
        if (showLastDivider) {
            return true
        }
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        return position != RecyclerView.NO_POSITION && position < count - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val divider = mDivider
        if (divider == null || !hasDividerAfter(parent, view)) {
            outRect.set(0, 0, 0, 0)
            return
        }
        // Any orientation other than VERTICAL is laid out as horizontal.
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        } else {
            outRect.set(0, 0, divider.intrinsicWidth, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = mDivider ?: return
        if (parent.layoutManager == null) {
            return
        }
        // The save and the restore at the end undo the padding clip for the decorations drawn
        // after this one.
        c.save()
        if (orientation == RecyclerView.VERTICAL) {
            val left: Int
            val right: Int
            // With clipToPadding, dividers span only the area inside the padding and are clipped
            // to it, so rows scrolling under the padding do not paint dividers there.
            if (parent.clipToPadding) {
                left = parent.paddingLeft
                right = parent.width - parent.paddingRight
                c.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
            } else {
                left = 0
                right = parent.width
            }
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (!hasDividerAfter(parent, child)) continue
                // The decorated bounds include the room reserved in getItemOffsets, so their
                // bottom edge is the bottom of the divider's space.
                parent.getDecoratedBoundsWithMargins(child, mBounds)
                // Adding translationY keeps the divider with a row that is moving in an animation.
                val bottom = mBounds.bottom + Math.round(child.translationY)
                val top = bottom - divider.intrinsicHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
        } else {
            val top: Int
            val bottom: Int
            if (parent.clipToPadding) {
                top = parent.paddingTop
                bottom = parent.height - parent.paddingBottom
                c.clipRect(parent.paddingLeft, top, parent.width - parent.paddingRight, bottom)
            } else {
                top = 0
                bottom = parent.height
            }
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (!hasDividerAfter(parent, child)) continue
                parent.getDecoratedBoundsWithMargins(child, mBounds)
                // Same for columns: the right edge of the reserved room, moved by translationX.
                val right = mBounds.right + Math.round(child.translationX)
                val left = right - divider.intrinsicWidth
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
        }
        c.restore()
    }
}
