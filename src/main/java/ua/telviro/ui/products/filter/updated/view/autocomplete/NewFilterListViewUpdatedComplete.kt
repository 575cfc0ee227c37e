/*
 * Adds a search that waits for typing to pause, page-by-page loading and removal of selected
 * filters to the base filter list view. Both the EditText watcher and the SearchView listener pass
 * the query to onQueryChanged. It posts to a main-looper handler that is created in
 * onFinishInflate, so a query that arrives before then is ignored. Results come in through addData
 * and setCursor, which write to mAdapter. setScrollListener attaches a PaginationFilterHelper to
 * listView and passes its load requests on to FilterLoadListener.loadMore. The remove listener
 * keeps the adapter data, the header view and the selection listener in step.
 */
package ua.telviro.ui.products.filter.updated.view.autocomplete

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ListView

import androidx.appcompat.widget.SearchView
import androidx.compose.runtime.internal.StabilityInferred

import ua.telviro.ui.products.filter.controller.FilterValue
import ua.telviro.ui.products.filter.updated.interfaces.IRemoveFilterListener
import ua.telviro.ui.products.filter.updated.interfaces.ISearchListener
import ua.telviro.ui.products.filter.updated.view.NewFilterListViewUpdated
import ua.telviro.ui.tools.UiUtils

@StabilityInferred(parameters = 0)
class NewFilterListViewUpdatedComplete : NewFilterListViewUpdated {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var handler: Handler? = null
    private var paginationHelper: PaginationFilterHelper? = null
    private var iSearchListener: ISearchListener? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Until this runs, handler is null and onQueryChanged does nothing.
        handler = Handler(Looper.getMainLooper())
    }

    override fun createSearchTextWatcher(): TextWatcher {
        return SearchTextWatcher()
    }

    override fun onSearchDataChanged() {
        val filterEdit = filterEdit
        var query = ""
        if (filterEdit is EditText) {
            query = filterEdit.text.toString()
        } else if (filterEdit is SearchView) {
            query = filterEdit.query.toString()
        }
        // A null adapter counts as zero rows. For example, with an empty adapter the query " a "
        // trims to "a" and shows the empty layout, while "   " hides it.
        val adapterCount = if (mAdapter != null) mAdapter!!.count else 0
        if (adapterCount <= 0 && query.trim().isNotEmpty()) {
            UiUtils.show(emptyListLayout)
        } else {
            UiUtils.hide(emptyListLayout)
        }
    }

    inner class SearchTextWatcher : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable) {
            val query = editable.toString()
            onQueryChanged(query)
        }
    }

    inner class OnQueryTextWatcher : SearchView.OnQueryTextListener {
        /**
         * Returning false leaves submit handling to the SearchView's default action.
         */
        override fun onQueryTextSubmit(query: String): Boolean {
            return false
        }

        override fun onQueryTextChange(query: String): Boolean {
            onQueryChanged(query)
            // Returning true marks the change as handled, and the query still waits out the delay.
            return true
        }
    }

    override fun createOnQueryTextWatcher(): SearchView.OnQueryTextListener {
        return OnQueryTextWatcher()
    }

    /**
     * The clear flag goes straight to the adapter, and the one-argument overload below always
     * passes true.
     */
    fun addData(data: List<FilterValue>, clear: Boolean) {
        if (mAdapter != null) {
            mAdapter!!.addData(data, clear)
        }
    }

    fun setCursor(cursor: String?) {
        if (mAdapter != null) {
            mAdapter!!.cursor = cursor
        }
    }

    fun setISearchListener(iSearchListener: ISearchListener) {
        this.iSearchListener = iSearchListener
    }

    fun addData(data: List<FilterValue>) {
        if (mAdapter != null) {
            mAdapter!!.addData(data, true)
        }
    }

    fun setScrollListener(filterLoadListener: FilterLoadListener) {
        if (listView != null) {
            // This replaces any earlier helper, and if listView is null the previous helper stays
            // in place. The offset the helper supplies is dropped, so the FilterLoadListener must
            // track its own position.
            paginationHelper = PaginationFilterHelper(
                listView as ListView,
                PaginationFilterHelper.LoadMoreListener { offset: Int -> filterLoadListener.loadMore() })
        }
    }

    // Debounces typing: only the last query within REQUEST_WAITING_TIME reaches the listener.
    private fun onQueryChanged(query: String) {
        if (handler != null) {
            // Clearing every pending callback cancels the earlier delayed query, so typing "a",
            // "ab", "abc" within 500 ms delivers only "abc".
            handler!!.removeCallbacksAndMessages(null)
            handler!!.postDelayed({
                // The check runs when the delay ends, because the view may have been detached
                // during the wait.
                if (isAttachedToWindow && iSearchListener != null) {
                    iSearchListener!!.queryChanged(query)
                }
            }, REQUEST_WAITING_TIME)
        }
    }

    override fun createIRemoveFilterListener(): IRemoveFilterListener {
        return object : IRemoveFilterListener {
            override fun removeFilter(value: FilterValue?) {
                if (value == null) {
                    return
                }
                // Without a searchAdapter, removal changes nothing.
                val filterAdapter = searchAdapter ?: return

                //filterValue org. listener. need find new filterValue in adapter data.
                var filterValueNew: FilterValue = value
                // The first entry with an equal value replaces the passed object, and if none
                // matches the passed object is used as is.
                for (v in filterAdapter.data) {
                    if (value.value == v.value) {
                        filterValueNew = v
                        break
                    }
                }
                // The header entry is removed only when the adapter reports the value as absent
                // from its data.
                if (!filterAdapter.isFilterInData(filterValueNew)) {
                    selectedFiltersHeaderView?.removeFilter(filterValueNew)
                }
                filterAdapter.updateFilterData(filterValueNew)
                updateFilters()
                if (mOnSelectFilterItemListener != null) {
                    mOnSelectFilterItemListener!!.onSelectedFilterItem()
                }
            }

            override fun clearFilters() {
                selectedFiltersHeaderView?.removeAllFilter()
                // Every row is deselected here, while the header was emptied separately just
                // above.
                searchAdapter?.data?.forEach {
                    it.isSelected = false
                }
                updateFilters()
                if (mOnSelectFilterItemListener != null) {
                    mOnSelectFilterItemListener!!.onSelectedFilterItem()
                }
            }
        }
    }

    fun setFilterType(filterDetailsType: String) {
        selectedFiltersHeaderView?.filterDetailsType = filterDetailsType
    }

    companion object {
        /**
         * Delay in milliseconds before onQueryChanged forwards a query.
         */
        const val REQUEST_WAITING_TIME = 500L
    }
}
