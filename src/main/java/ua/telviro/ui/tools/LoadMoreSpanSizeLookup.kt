/*
 * Sizes grid cells so that the load-more footer fills a whole row while every other position takes
 * one span.
 */
package ua.telviro.ui.tools

import androidx.recyclerview.widget.GridLayoutManager
import java.lang.ref.WeakReference

class LoadMoreSpanSizeLookup constructor(gridLayoutManager: GridLayoutManager,
                                         loadMoreAdapter: BindableLoadMoreRecyclerAdapter<*>) : GridLayoutManager.SpanSizeLookup() {

    private val mGridLayoutManager: WeakReference<GridLayoutManager> = WeakReference(gridLayoutManager)
    private val mLoadMoreAdapter: WeakReference<BindableLoadMoreRecyclerAdapter<*>> = WeakReference(loadMoreAdapter)

    override fun getSpanSize(position: Int): Int {
        // If either weak reference has been cleared, every position falls back to one span.
        val adapter = mLoadMoreAdapter.get() ?: return 1
        val gridLayoutManager = mGridLayoutManager.get() ?: return 1
        // Example: with 3 spans and itemCount 11 while a footer is present, position 10 returns 3
        // and positions 0 to 9 return 1.
        return if (adapter.hasFooter() && position == adapter.itemCount - 1) {
            gridLayoutManager.spanCount
        } else 1
    }
}
