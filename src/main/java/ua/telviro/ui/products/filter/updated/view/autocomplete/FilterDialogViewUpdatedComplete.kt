/*
 * Shows the values of one filter type as a list that pages autocomplete results from the server
 * and tracks which values are selected for a dialog. setFullListApi starts the first request and
 * wires up the scroll and search callbacks. Each request is built in loadFilters from the cursor,
 * the search text and the controller's selected filters. FiltersObserver turns each response into
 * list rows and controller items, while cursor, query, hasMore, loading and subscription are
 * shared between these paths. Selection changes, product counts and the done, cancel and close
 * buttons report back through the OnResultListener given to setOnResult.
 */
package ua.telviro.ui.products.filter.updated.view.autocomplete

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import java.net.URLEncoder

import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import ua.telviro.R
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.filters.AutocompleteFilters
import ua.telviro.ui.products.filter.ViewScope
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.products.filter.controller.FilterValue
import ua.telviro.ui.products.filter.controller.IdNameFilter
import ua.telviro.ui.products.filter.controller.ProductFilterWidget
import ua.telviro.ui.products.filter.updated.view.dialog.InterfaceDialogViewUpdated
import ua.telviro.ui.products.filter.view.dialog.FilterAdapter
import ua.telviro.ui.products.filter.view.dialog.FilterDialog
import ua.telviro.ui.products.filter.view.dialog.FilterListView
import ua.telviro.ui.tools.UiUtils

@StabilityInferred(parameters = 0)
class FilterDialogViewUpdatedComplete : LinearLayout,
    InterfaceDialogViewUpdated,
    FilterListView.OnSelectFilterItemListener {
    private lateinit var filterListView: NewFilterListViewUpdatedComplete
    private lateinit var titleView: TextView
    private lateinit var btnDone: TextView
    private var search: SearchView? = null
    private var searchContainer: View? = null
    private var progressBar: View? = null
    private var cancelBtn: View? = null
    private var closeBtn: View? = null
    private var onResult: FilterDialog.OnResultListener? = null
    private var mFilterController: FilterController? = null
    private var filterDetailsType: String? = null
    /**
     * Last count from setProductCount; it becomes the number on the label only when no row is
     * selected.
     */
    private var productCount = 0
    private var isStaticBtnDoneText = false
    /**
     * Snapshot sent back on cancel; setFilters sets it and onOkClicked clears it.
     */
    private var originalData: List<FilterValue>? = null

    private var query: String? = null
    /**
     * Paging token from the last response; null asks for the first page, and a new search resets
     * it to null.
     */
    private var cursor: String? = null
    /**
     * Guards scroll-driven loads so only one next-page request runs at a time; it is cleared when
     * a request completes or fails.
     */
    private var loading = false
    /**
     * Becomes false when a response carries no cursor; loadFilters then does nothing until a new
     * search sets it back to true.
     */
    private var hasMore = true
    /**
     * The latest request, kept so that a new search can unsubscribe it before its results arrive.
     */
    private var subscription: Subscription? = null

    @Inject
    var restApi: RestApi? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onFinishInflate() {
        super.onFinishInflate()
        initializeViews()
        ViewScope.viewScope(context).inject(this)
        // Read after inflation: if the layout already gives the done button text, that text is
        // kept and the selected count is never shown on it.
        isStaticBtnDoneText = btnDone.text.isNotEmpty()
    }

    private fun initializeViews() {
        filterListView = findViewById(R.id.filter_list)
        titleView = findViewById(R.id.title)
        btnDone = findViewById(R.id.ok)
        search = findViewById(R.id.filter)
        searchContainer = findViewById(R.id.filter_container)
        progressBar = findViewById(R.id.bottom_progress)
        cancelBtn = findViewById(R.id.cancel)
        closeBtn = findViewById(R.id.close)
        initializeClickListeners()
    }

    private fun initializeClickListeners() {
        btnDone.setOnClickListener { v: View? -> onOkClicked() }
        cancelBtn?.setOnClickListener { v: View? -> onCancelClicked() }
        closeBtn?.setOnClickListener { v: View? -> onCloseClicked() }
    }

    override fun setFullListApi(inputFullListApi: String?, widgetName: String?) {
        var fullListApi = inputFullListApi
        if (fullListApi == null) return
        // The first page is loaded with clear set, so it replaces the list contents.
        loadFilters(fullListApi, true)
        // Scroll paging appends pages (clear is false), and the loading flag drops calls that
        // arrive while a page request is pending.
        filterListView.setScrollListener(object : FilterLoadListener {
            override fun loadMore() {
                if (!loading) {
                    loading = true
                    loadFilters(fullListApi!!, false)
                }
            }
        })

        // A new search restarts paging: cursor and hasMore are reset and the pending request is
        // dropped, so its page cannot land after the new one. loading stays set until the new
        // request finishes, which blocks scroll loads in the meantime.
        filterListView.setISearchListener { query ->
            this.query = query
            cursor = null
            hasMore = true
            subscription?.unsubscribe()
            loading = true
            loadFilters(fullListApi!!, true)
        }
    }

    // A URL that already has a query string gets the parameters appended; otherwise they are passed separately.
    private fun loadFilters(fullListApi: String, clear: Boolean) {
        // Stops paging after the last page; search resets hasMore first, so its reload always goes
        // ahead.
        if (!hasMore) return
        val controller = mFilterController
        var url: String = fullListApi
        if (url.contains("?")) {
            if (cursor != null) {
                url = "$url&cursor=$cursor"
            }
            if (!query.isNullOrEmpty()) {
                // Only the search text is URL-encoded; the cursor and the selected-filter string
                // are appended as given. Example: base "/f?x=1", cursor "c2" and query "red tv"
                // give "/f?x=1&cursor=c2&q=red+tv".
                url = StringBuilder(url).append("&q=").append(URLEncoder.encode(query, "UTF-8")).toString()
            }
            if (controller != null) {
                val urlNew = controller.getSelectedFiltersQueryUrl()
                if (urlNew != null) {
                    url = "$url&$urlNew"
                }
            }
            subscription = restApi?.getAutocompleteFilters(url)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(FiltersObserver(clear))
        } else {
            // Here query and the selected filters share one parameter; with no query only the
            // selected filters are sent.
            var filters = query
            if (controller != null) {
                val filtersNew = controller.getSelectedFiltersQueryUrl()
                if (filtersNew != null) {
                    // Example: query "tv" with selected filters "brand=5" gives "tv&brand=5".
                    filters = if (filters.isNullOrEmpty()) filtersNew else "$filters&$filtersNew"
                }
            }
            subscription = restApi?.getAutocompleteFilters(url, cursor, filters)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(FiltersObserver(clear))
        }
    }

    override fun setTitle(title: String?) {
        titleView.text = title
    }

    override fun showSearch(show: Boolean) {
        UiUtils.setVisible(show, search)
        search?.queryHint = context.getString(R.string.search_filer)
        UiUtils.setVisible(show, searchContainer)
    }

    override fun setOnResult(onResult: FilterDialog.OnResultListener) {
        this.onResult = onResult
        // The list reports selection changes back to this view, which handles them in
        // onSelectedFilterItem.
        filterListView.setOnSelectFilterItemListener(this)
    }

    override fun setFilterController(controller: FilterController?) {
        mFilterController = controller
        controller?.let { filterListView.initFilterController(it) }
    }

    override fun setMaxHeightContent(maxHeight: Int) {
        filterListView.setMaxHeightContent(maxHeight)
    }

    override fun setBind(bind: FilterAdapter.OnBind?) {
        filterListView.searchAdapter?.setOnBind(bind)
    }

    override fun setWidget(widget: ProductFilterWidget.FilterWidgetType?) {
        if (widget != null) {
            filterListView.setWidget(widget)
        }
    }

    override fun onCancel() {}
    /**
     * Shows the progress bar while the new selection is sent through updateFilters;
     * setProductCount or setFilters hides it again.
     */
    override fun onSelectedFilterItem() {
        UiUtils.show(progressBar)
        updateSelectedCountStates()
        filterListView.searchAdapter?.data?.let { onResult?.updateFilters(it) }
        filterListView.updateSelectedFiltersHeader()
    }

    override fun setFilterType(type: String?) {
        filterDetailsType = type
        if (type != null) {
            filterListView.setFilterType(type)
        }
    }

    fun getFilterType(): String? {
        return filterDetailsType
    }

    override fun setProductCount(count: Int) {
        UiUtils.hide(progressBar)
        productCount = count
        updateSelectedCountStates()
    }

    override fun showShortList(show: Boolean) {
        filterListView.showShortList(show)
    }

    override fun setFilters(filters: List<FilterValue>?, all: Boolean, isExclusive: Boolean) {
        UiUtils.hide(progressBar)
        val data = ArrayList<FilterValue>()
        // The list shown here becomes originalData, the snapshot that a later cancel sends back.
        originalData = data
        filterListView.setData(data, all, isExclusive)
        updateSelectedCountStates()
    }

    /**
     * Handles the results of one request on the main thread; clear decides whether the page
     * replaces the list (first page or new search) or is appended (scroll).
     */
    inner class FiltersObserver(private val clear: Boolean) :
        Observer<AutocompleteFilters?> {
        override fun onCompleted() {
            loading = false
        }

        /**
         * onCompleted does not run after an error, so loading is cleared here to let scrolling
         * request pages again.
         */
        override fun onError(e: Throwable?) {
            loading = false
        }

        override fun onNext(filters: AutocompleteFilters?) {
            if (filters == null) return
            // The next cursor is stored before processing, so it moves forward even if
            // processFilters returns early for a missing controller or filter type.
            cursor = filters.cursor
            hasMore = cursor != null
            processFilters(filters)
        }

        private fun processFilters(filters: AutocompleteFilters) {
            val dataNew = ArrayList<FilterValue>()
            val itemsNew = ArrayList<ProductFilterWidget.FilterItem>()
            val controller = mFilterController ?: return
            val type = filterDetailsType ?: return
            // Each response item becomes both a controller FilterItem and a list row, and both use
            // valueId as their code and value.
            for (item in filters.items) {
                val filterItem = ProductFilterWidget.FilterItem()
                filterItem.type = type
                filterItem.code = item.valueId
                filterItem.label = item.label
                filterItem.value = item.valueId
                filterItem.doc_count = item.doc_count.toLong()
                itemsNew.add(filterItem)
                val filter = IdNameFilter.FilterValueImpl(
                    item.label,
                    item.valueId,
                    item.valueId,
                    item.doc_count.toLong(),
                    filterDetailsType
                )
                val selectedFilters = controller.getAllSelectedFilterValuesUpdated()
                // A row is marked selected when its value equals any value the controller has
                // selected, so selections survive paging and new searches.
                for (selectedFilter in selectedFilters) {
                    if (selectedFilter.value == filter.value) {
                        filter.isSelected = true
                    }
                }
                dataNew.add(filter)
            }
            controller.updateValues(itemsNew, type)
            filterListView.setCursor(filters.cursor)
            filterListView.addData(dataNew, clear)
        }
    }

    /**
     * Sets the done button label from the adapter rows. Before the first selected row, the counts
     * of unselected non-title rows are summed; the first selected row resets the sum, and after
     * that only selected rows count. Example: unselected 4, selected 3, selected 2 gives 5. With
     * no selection, rows of 4 and 6 give 10, which is replaced by productCount when that is above
     * zero. With no adapter, the button gets the plain done text.
     */
    private fun updateSelectedCountStates() {
        val adapter = filterListView.searchAdapter
        if (adapter == null) {
            btnDone.setText(R.string.filters_accept_done)
            return
        }
        val data = adapter.data
        var isSelectedItems = false
        var selectedCount = 0
        var showStatic = isStaticBtnDoneText
        for (filterValue in data) {
            if (filterValue.isSelected) {
                if (!isSelectedItems) {
                    selectedCount = 0
                }
                if (filterValue.count > 0 && !filterValue.isTitle) {
                    selectedCount += filterValue.count.toInt()
                }
                isSelectedItems = true
                // The static label ignores the count, so the scan can stop at the first selected
                // row.
                if (isStaticBtnDoneText) {
                    break
                }
            } else if (!isSelectedItems) {
                if (filterValue.count > 0 && !filterValue.isTitle) {
                    selectedCount += filterValue.count.toInt()
                }
            }
        }
        if (!isSelectedItems) {
            if (selectedCount <= 0) {
                // With nothing selected and no counts, the button shows static text.
                showStatic = true
            } else if (productCount > 0) {
                selectedCount = productCount
            }
        }
        if (!showStatic) {
            var selectedText = resources.getString(R.string.show_sold)
            selectedText += " ${resources.getQuantityString(R.plurals.plurals_product_count, selectedCount, selectedCount)}"
            btnDone.text = selectedText
        } else if (!isStaticBtnDoneText || btnDone.text.isEmpty()) {
            btnDone.setText(R.string.filters_accept_done)
        }
    }

    private fun onOkClicked() {
        // Clearing the snapshot means no later cancel can revert the accepted selection.
        originalData = null
        filterListView.searchAdapter?.data?.let { onResult?.updateFilters(it) }
        onResult?.onRequestDismiss(true)
    }

    private fun onCancelClicked() {
        // Restores the selection as it was when setFilters ran, then dismisses without accepting.
        originalData?.let { onResult?.updateFilters(it) }
        onResult?.onRequestDismiss(false)
    }

    private fun onCloseClicked() {
        // Close dismisses without sending the snapshot back, unlike cancel.
        onCancel()
        onResult?.onRequestDismiss(false)
    }
}
