/*
 * Shows a filter list with a search box and a done button that can show a product count, and
 * reports the user's choices to a result listener. setFilters keeps a copy of the incoming values,
 * loads the list and recounts. Each selection in the list calls onSelectedFilterItem, which shows
 * progress, recounts and pushes the live values. setProductCount later hides progress and stores a
 * total. Views are bound in onFinishInflate, so the setters need inflation first; setOnResult must
 * also run before selections are reported.
 */
package ua.telviro.ui.products.filter.updated.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SearchView

import ua.telviro.R
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.products.filter.controller.FilterValue
import ua.telviro.ui.products.filter.controller.ProductFilterWidget
import ua.telviro.ui.products.filter.updated.view.dialog.InterfaceDialogViewUpdated
import ua.telviro.ui.products.filter.view.dialog.FilterAdapter
import ua.telviro.ui.products.filter.view.dialog.FilterDialog
import ua.telviro.ui.products.filter.view.dialog.FilterListView
import ua.telviro.ui.tools.UiUtils

open class FilterDialogViewUpdated : LinearLayout, InterfaceDialogViewUpdated,
    FilterListView.OnSelectFilterItemListener {
    private lateinit var filterListView: NewFilterListViewUpdated
    private var progressBar: View? = null
    private var search: SearchView? = null
    private var searchContainer: View? = null
    private lateinit var btnDone: TextView
    private lateinit var titleView: TextView
    /**
     * Set once in onFinishInflate: true when the layout already gave the done button a text. In
     * that case the button keeps that text, and counting stops at the first selected value.
     */
    private var isStaticBtnDoneText = false
    /**
     * Total received through setProductCount. It replaces the summed count only when nothing is
     * selected and that sum is positive.
     */
    private var productCount = 0
    /**
     * Copies of the values as they were when setFilters ran. Cancel pushes them back; OK clears
     * them.
     */
    private var originalData: List<FilterValue>? = null
    private var onResult: FilterDialog.OnResultListener? = null

    var mFilterController: FilterController? = null

    var filterDetailsType: String? = null
        private set

    private var cancelBtn: View? = null
    private var closeBtn: View? = null

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    fun getFilterType(): String? = filterDetailsType

    // Sums the counts of the selected values, or of all values while nothing is selected;
    // the flag tells whether a selected value was found.
    private fun calculateProductCount(data: List<FilterValue>): Pair<Int, Boolean> {
        var count = 0
        var iterateRest = false
        // Trace: A(5, unselected), B(3, selected), C(2, selected) gives 5 after A, then a reset
        // and 3 at B, then 5 at C, so the result is (5, true). With the static flag, the loop
        // breaks at B and returns (3, true). Titles and non-positive counts never add.
        for (v in data) {
            if (v.isSelected) {
                if (!iterateRest) count = 0
                if (v.count > 0 && !v.isTitle) count += v.count.toInt()
                if (isStaticBtnDoneText) {
                    iterateRest = true
                    break
                }
                iterateRest = true
            } else if (!iterateRest && v.count > 0 && !v.isTitle) {
                count += v.count.toInt()
            }
        }
        return Pair(count, iterateRest)
    }

    private fun initViews() {
        filterListView = findViewById(R.id.filter_list)
        titleView = findViewById(R.id.title)
        btnDone = findViewById(R.id.ok)
        search = findViewById(R.id.filter)
        searchContainer = findViewById(R.id.filter_container)
        progressBar = findViewById(R.id.bottom_progress)
        cancelBtn = findViewById<View?>(R.id.cancel)
        closeBtn = findViewById<View?>(R.id.close)

        btnDone.setOnClickListener { v: View? ->
            onOkClicked()
        }

        cancelBtn?.setOnClickListener {
            onCancelClicked()
        }

        closeBtn?.setOnClickListener {
            onCloseClicked()
        }
    }

    private fun onCancelClicked() {
        // Selections were already pushed live by onSelectedFilterItem, so sending the saved copies
        // undoes the edits made in this dialog.
        originalData?.let {
            onResult?.updateFilters(it)
        }
        onResult?.onRequestDismiss(false)
    }

    private fun onCloseClicked() {
        // Unlike cancel, close restores nothing; it only calls the onCancel hook, which is empty
        // here.
        onCancel()
        onResult?.onRequestDismiss(false)
    }

    private fun onOkClicked() {
        // Dropping the snapshot means the values pushed next become the accepted state.
        originalData = null
        filterListView.searchAdapter?.data?.let {
            onResult?.updateFilters(
                it
            )
        }
        onResult?.onRequestDismiss(true)
    }

    private fun updateDoneButtonText(nProducts: Int, hasSelection: Boolean) {
        var nProducts = nProducts
        // Without a selection, a zero total shows the fixed text for this update only; the flag
        // keeps the value the layout gave it.
        var showStatic = isStaticBtnDoneText
        if (!hasSelection) {
            if (nProducts <= 0) {
                showStatic = true
            } else {
                // Example: with no selection, a summed 40 and productCount 25, the button shows
                // 25; with productCount 0 it shows 40.
                if (productCount > 0) nProducts = productCount
            }
        }
        if (!showStatic) {
            btnDone.text = (resources.getString(R.string.show_sold) + " "
                    + resources.getQuantityString(
                R.plurals.plurals_product_count,
                nProducts,
                nProducts
            ))
        } else if (!isStaticBtnDoneText || TextUtils.isEmpty(btnDone.text)) {
            btnDone.setText(R.string.filters_accept_done)
        }
    }

    private fun updateSelectedCountStates() {
        val searchAdapter = filterListView.searchAdapter
        // Before the list has an adapter there is nothing to count, so the fixed text is shown.
        if (searchAdapter == null) {
            btnDone.setText(R.string.filters_accept_done)
            return
        }
        val (first, second) = calculateProductCount(searchAdapter.data)
        updateDoneButtonText(first, second)
    }

    override fun onCancel() {}

    public override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
        // Must follow initViews, since btnDone is only bound there.
        isStaticBtnDoneText = !TextUtils.isEmpty(btnDone.text)
    }

    override fun onSelectedFilterItem() {
        // The progress bar stays visible until setProductCount or setFilters hides it.
        UiUtils.show(progressBar)
        updateSelectedCountStates()
        val data = filterListView.searchAdapter?.data
        data?.let { onResult?.updateFilters(it) }
        // The header is refreshed after the listener receives the data, so it reflects the same
        // selection.
        filterListView.updateSelectedFiltersHeader()
    }

    override fun setBind(onBindFilterItem: FilterAdapter.OnBind?) {
        val searchAdapter = filterListView.searchAdapter
        searchAdapter?.setOnBind(onBindFilterItem)
    }

    override fun setFilterController(filterController: FilterController?) {
        mFilterController = filterController
        // A null controller leaves whatever the list already had.
        if (filterController != null) filterListView.initFilterController(filterController)
    }

    override fun setFilterType(filterDetailsType: String?) {
        this.filterDetailsType = filterDetailsType
    }

    override fun setFilters(
        filters: List<FilterValue>?,
        mayGroupEqualElements: Boolean,
        isRoughNode: Boolean
    ) {
        UiUtils.hide(progressBar)

        originalData = if (filters != null) {
            // The snapshot is built from cloneFilterValue of each value before the list is handed
            // to filterListView.
            filters.map { it.cloneFilterValue() }
                    .toMutableList()
        } else null

        filterListView.setData(filters, mayGroupEqualElements, isRoughNode)
        // The recount runs after setData, so it reads the adapter data that was just loaded.
        updateSelectedCountStates()
    }

    override fun setFullListApi(api: String?, widgetType: String?) {}

    override fun setMaxHeightContent(maxHeightContent: Int) {
        filterListView.setMaxHeightContent(maxHeightContent)
    }

    override fun setOnResult(onResult: FilterDialog.OnResultListener) {
        this.onResult = onResult
        // This view becomes the list's selection listener only here, so selections made before
        // this call reach no listener.
        filterListView.setOnSelectFilterItemListener(this)
    }

    override fun setProductCount(productCount: Int) {
        UiUtils.hide(progressBar)
        this.productCount = productCount
        // The recount makes the new total show up at once when nothing is selected.
        updateSelectedCountStates()
    }

    override fun setTitle(title: String?) {
        titleView.text = title
    }

    override fun setWidget(widget: ProductFilterWidget.FilterWidgetType?) {
        widget?.let { filterListView.setWidget(it) }
    }

    override fun showSearch(visible: Boolean) {
        UiUtils.setVisible(visible, search)
        if (search != null) {
            // The hint is set whether or not the search box is made visible.
            search!!.queryHint = context.getString(R.string.search_filer)
        }
        UiUtils.setVisible(visible, searchContainer)
    }

    override fun showShortList(show: Boolean) {
        filterListView.showShortList(show)
    }
}
