package ua.telviro.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A header laid over the top of a vertical list (a sibling placed over the list's top edge): once
 * attached, the list leaves room for it above its first row and the header moves up with the
 * list's scroll. A vertical drag that starts on the header scrolls the list.
 */
class RecyclerViewHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var mRecyclerView: RecyclerView? = null
    private var mDecoration: HeaderItemDecoration? = null
    private var mScrollListener: RecyclerView.OnScrollListener? = null
    private var mIntercepting = false
    private var mDownScrollOffset = 0

    private val mLayoutChangeListener = View.OnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
        if (bottom - top != oldBottom - oldTop) {
            updateDecorationHeight()
        }
    }

    /**
     * Hooks the header to the list (a LinearLayoutManager or GridLayoutManager must be set); a
     * header attached before is detached first.
     */
    fun attachTo(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        require(layoutManager is LinearLayoutManager) { "RecyclerViewHeader needs a LinearLayoutManager or GridLayoutManager" }
        detach()

        mRecyclerView = recyclerView
        val decoration = HeaderItemDecoration()
        mDecoration = decoration
        recyclerView.addItemDecoration(decoration, 0)

        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateTranslation()
            }
        }
        mScrollListener = scrollListener
        recyclerView.addOnScrollListener(scrollListener)
        addOnLayoutChangeListener(mLayoutChangeListener)

        updateDecorationHeight()
        updateTranslation()
    }

    /**
     * Unhooks the header from its list; does nothing when it is not attached.
     */
    fun detach() {
        val recyclerView = mRecyclerView ?: return
        mDecoration?.let { recyclerView.removeItemDecoration(it) }
        mScrollListener?.let { recyclerView.removeOnScrollListener(it) }
        removeOnLayoutChangeListener(mLayoutChangeListener)
        mRecyclerView = null
        mDecoration = null
        mScrollListener = null
        translationY = 0f
    }

    private fun updateDecorationHeight() {
        val recyclerView = mRecyclerView ?: return
        val decoration = mDecoration ?: return
        if (height == 0) {
            // Not measured yet: asks again once laid out.
            post { updateDecorationHeight() }
            return
        }
        val lp = layoutParams as? MarginLayoutParams
        val height = height + (lp?.topMargin ?: 0) + (lp?.bottomMargin ?: 0)
        if (decoration.mHeight != height) {
            decoration.mHeight = height
            recyclerView.invalidateItemDecorations()
        }
    }

    private fun updateTranslation() {
        val recyclerView = mRecyclerView ?: return
        translationY = -recyclerView.computeVerticalScrollOffset().toFloat()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val recyclerView = mRecyclerView
        mIntercepting = recyclerView != null && recyclerView.onInterceptTouchEvent(ev)
        if (ev.actionMasked == MotionEvent.ACTION_DOWN && recyclerView != null) {
            mDownScrollOffset = recyclerView.computeVerticalScrollOffset()
        }
        return mIntercepting || super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val recyclerView = mRecyclerView
        if (mIntercepting && recyclerView != null) {
            // The header has moved by what the list scrolled since the drag began; the event is
            // shifted back so the list sees one steady gesture.
            val shift = (recyclerView.computeVerticalScrollOffset() - mDownScrollOffset).toFloat()
            val event2 = MotionEvent.obtain(event)
            event2.offsetLocation(0f, -shift)
            recyclerView.onTouchEvent(event2)
            event2.recycle()
            return true
        }
        return super.onTouchEvent(event)
    }

    /**
     * Leaves room above the list's first row (every cell of the first row of a grid).
     */
    private class HeaderItemDecoration : RecyclerView.ItemDecoration() {
        var mHeight = 0

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) {
                return
            }
            val layoutManager = parent.layoutManager
            val inFirstRow = if (layoutManager is GridLayoutManager) {
                val lookup = layoutManager.spanSizeLookup
                lookup.getSpanGroupIndex(position, layoutManager.spanCount) == 0
            } else {
                position == 0
            }
            outRect.top = if (inFirstRow) mHeight else 0
        }
    }
}
