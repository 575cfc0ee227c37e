package ua.telviro.ui.products.filter.updated.view.autocomplete

import android.content.Context
import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.widget.AbsListView
import android.widget.HeaderViewListAdapter
import android.widget.ListView

import androidx.compose.runtime.internal.StabilityInferred

import ua.telviro.R
import ua.telviro.ui.products.filter.updated.view.NewFilterListViewUpdated
import ua.telviro.ui.products.filter.view.dialog.FilterAdapter

/**
 * Listens to filter list scrolls, shows a loading footer and sends load more requests.
 */
@StabilityInferred(parameters = 0)
class PaginationFilterHelper(private val mListView: ListView, private val mListener: LoadMoreListener?) : AbsListView.OnScrollListener {
    /**
     * The number of loaded entries.
     */
    private var mLoadedItemsCount = 0

    private var mCursor = 0

    /**
     * The number of entries on a page.
     */
    private var mPageItemsCount = 0
    private val mLoadingFooter: View
    private var mIsLoadMoreOrdersAvailable = false

    fun interface LoadMoreListener {
        /**
         * Called when more items need to be loaded.
         *
         * @param offset number of items already loaded
         */
        fun loadMore(offset: Int)
    }

    override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {}
    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
        when (scrollState) {
            AbsListView.OnScrollListener.SCROLL_STATE_IDLE -> if (mListener != null && mListView.footerViewsCount > 0) {
                if (mListView.lastVisiblePosition + 1 == mListView.count) {
                    // Loading is requested only when the list comes to rest with its last row
                    // visible and the footer attached; the offset passed is the adapter count,
                    // which excludes the footer row.
                    mListener.loadMore(mLoadedItemsCount)
                }
            }
            // The footer is attached only on touch scrolling, and only while a cursor exists, so
            // an idle list with more pages shows no spinner until the user drags.
            AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL -> if (mIsLoadMoreOrdersAvailable && mListView.footerViewsCount == 0) {
                mListView.addFooterView(mLoadingFooter, null, true)
            }
            AbsListView.OnScrollListener.SCROLL_STATE_FLING -> {}
        }
    }

    private fun onListDataChanged() {
        mLoadedItemsCount = mListView.adapter.count - mListView.footerViewsCount
        // The first non-empty count is kept as the page size; later changes do not overwrite it.
        if (mPageItemsCount == 0) {
            mPageItemsCount = mLoadedItemsCount
        }
    }

    private fun updateLoadMoreOrdersAvailability() {
        if (mListView.adapter is HeaderViewListAdapter) {
            val headerViewListAdapter = mListView.adapter as HeaderViewListAdapter
            val filterAdapter = headerViewListAdapter.wrappedAdapter
            if (filterAdapter is NewFilterListViewUpdated.NewFilterAdapter) {
                // A null cursor on the adapter means there are no further pages, so the footer is
                // taken down.
                mIsLoadMoreOrdersAvailable = (filterAdapter as NewFilterListViewUpdated.NewFilterAdapter).cursor != null
                if (!mIsLoadMoreOrdersAvailable && mListView.footerViewsCount != 0) {
                    mListView.removeFooterView(mLoadingFooter)
                }
            }
        }
    }

    /**
     * Updates records for the first page and scrolls to the top of the list.
     */
    fun reset() {
        mLoadedItemsCount = 0
        mPageItemsCount = mLoadedItemsCount
        if (mListView.footerViewsCount != 0) {
            // The footer is removed here only when the list adapter wraps a FilterAdapter.
            if ((mListView.adapter as? HeaderViewListAdapter)?.wrappedAdapter is FilterAdapter<*>) {
                mListView.removeFooterView(mLoadingFooter)
            }
        }
        // Scrolling is posted so it runs after the list has processed the pending data and footer
        // changes.
        mListView.post { scrollToTop(this) }
    }

    companion object {
        private fun scrollToTop(orderHelper: PaginationFilterHelper) {
            orderHelper.mListView.setSelection(0)
            orderHelper.mListView.scrollTo(0, 0)
        }
    }

    init {
        mListView.setOnScrollListener(this)
        val inflater = mListView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mLoadingFooter = inflater.inflate(R.layout.item_loading_order_list, null)
        // The observer is registered on the adapter present at construction; an adapter set later
        // is not observed.
        mListView.adapter.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() {
                onListDataChanged()
                updateLoadMoreOrdersAvailability()
            }
        })
        // Seeds the counters from data already present before any change notification.
        onListDataChanged()
    }
}
