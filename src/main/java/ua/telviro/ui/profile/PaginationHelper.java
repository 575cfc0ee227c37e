/*
 * Loads a ListView page by page. It counts the loaded items without the footer and takes the first
 * non-empty count as the page size. While the count is a whole multiple of the page size, it shows
 * a loading footer, and it calls the listener with the current count when scrolling stops at the
 * bottom. A DataSetObserver on the adapter recounts items and recomputes whether more can load on
 * each change. onScroll adds the footer, onScrollStateChanged triggers loadMore, and reset starts
 * over. The adapter must be set on the list before construction, because the constructor reads it
 * and registers on it.
 */
package ua.telviro.ui.profile;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import ua.telviro.R;

public class PaginationHelper implements AbsListView.OnScrollListener {

    private final ListView mListView;

    private LoadMoreListener mListener;

    private int mPageItemsCount;

    /**
     * This is the item count without the footer, and it is the offset passed to loadMore.
     */
    private int mLoadedItemsCount;

    /**
     * This stays false until the first data change, because the constructor counts items but does
     * not recompute it.
     */
    private boolean mIsLoadMoreOrdersAvailable;

    /**
     * The footer is inflated once with no parent and added or removed as needed.
     */
    private final View mLoadingFooter;

    public PaginationHelper(ListView listView, LoadMoreListener listener) {
        mListView = listView;
        listView.setOnScrollListener(this);
        mListener = listener;

        final LayoutInflater inflater = (LayoutInflater) listView
                .getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mLoadingFooter = inflater
                .inflate(R.layout.item_loading_order_list, null);

        listView.getAdapter().registerDataSetObserver(
                new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        onListDataChanged();
                        updateLoadMoreOrdersAvailability();
                    }
                });

        // This records the initial count and page size so that the first loadMore gets the right
        // offset.
        onListDataChanged();
    }

    private void onListDataChanged() {
        // The current item count, which loadMore receives.
        mLoadedItemsCount = mListView.getAdapter().getCount() - mListView.getFooterViewsCount();
        // Only the first non-empty load sets the page size, because a zero count leaves it at 0,
        // and reset clears it again.
        if (mPageItemsCount == 0)
            mPageItemsCount = mLoadedItemsCount;
    }

    private void updateLoadMoreOrdersAvailability() {
        final int ordersCount = mLoadedItemsCount;
        // The count must be non-zero, which also keeps the modulo from dividing by a zero page
        // size. With a page of 20, a total of 40 leaves no remainder, so more can load, while a
        // total of 53 leaves 13, so the list is treated as complete.
        mIsLoadMoreOrdersAvailable = ordersCount > 0
                && ordersCount % mPageItemsCount == 0;
        // When no more items can load, the footer is removed if it is shown and the adapter is
        // wrapped as a HeaderViewListAdapter.
        if (!mIsLoadMoreOrdersAvailable
                && mListView.getFooterViewsCount() != 0
                && mListView.getAdapter() instanceof HeaderViewListAdapter) {
            mListView.removeFooterView(mLoadingFooter);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        // The footer is added only when more can load, when it is not already present, and when
        // the list holds more rows than are visible, so a list that fits on screen never shows it.
        // Passing false makes the footer not selectable.
        if (mIsLoadMoreOrdersAvailable
                && mListView.getFooterViewsCount() == 0
                && totalItemCount > visibleItemCount) {
            mListView.addFooterView(mLoadingFooter, null, false);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // loadMore fires only after scrolling stops and the footer row is the last visible one.
        // With 20 items plus the footer, the count is 21, so a last visible position of 20 makes
        // 21 equal 21 and calls loadMore(20). Requiring the footer keeps a finished list from
        // loading again.
        if (scrollState == SCROLL_STATE_IDLE
                && mListener != null
                && mListView.getFooterViewsCount() > 0
                && mListView.getLastVisiblePosition() + 1 == mListView
                .getCount()) {
            mListener.loadMore(mLoadedItemsCount);
        }
    }

    public void reset() {
        // Clearing the page size lets the next non-empty load define it again.
        mPageItemsCount = 0;
        mLoadedItemsCount = 0;
        if (mListView.getFooterViewsCount() != 0
                && mListView.getAdapter() instanceof HeaderViewListAdapter) {
            mListView.removeFooterView(mLoadingFooter);
        }
        // The scroll to the top is posted, so it runs after the list has handled the current
        // change instead of during it.
        mListView.post(new Runnable() {
            @Override
            public void run() {
                mListView.setSelection(0);
                mListView.scrollTo(0, 0);
            }
        });
    }

    public interface LoadMoreListener {
        public void loadMore(int offset);
    }

}
