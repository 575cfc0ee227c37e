package ua.telviro.ui.tools

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * A list scroll listener that hands each scroll on to the listeners registered with it, told as
 * the first visible position, the number of visible items and the adapter's item count.
 */
open class OnExtraRecyclerScrollListener : RecyclerView.OnScrollListener() {

    fun interface OnScrollListener {
        fun onScroll(recyclerView: RecyclerView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int)
    }

    private val mExtraListeners: MutableList<OnScrollListener> = ArrayList()

    fun registerExtraOnScrollListener(listener: OnScrollListener) {
        mExtraListeners.add(listener)
    }

    fun clearExtraOnScrollListener() {
        mExtraListeners.clear()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (mExtraListeners.isEmpty()) {
            return
        }
        val layoutManager = recyclerView.layoutManager ?: return
        val firstVisibleItem = when (layoutManager) {
            is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
            is StaggeredGridLayoutManager -> layoutManager.findFirstVisibleItemPositions(null).minOrNull() ?: RecyclerView.NO_POSITION
            else -> recyclerView.getChildAt(0)?.let { recyclerView.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
        }
        val visibleItemCount = recyclerView.childCount
        val totalItemCount = layoutManager.itemCount
        // A copy, so a listener may register or clear listeners while being told.
        for (listener in ArrayList(mExtraListeners)) {
            listener.onScroll(recyclerView, firstVisibleItem, visibleItemCount, totalItemCount)
        }
    }
}
