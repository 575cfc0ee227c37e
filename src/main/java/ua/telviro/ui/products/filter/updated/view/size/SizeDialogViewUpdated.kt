/*
 * Shows a two-level size filter: a row of size groups (entries flagged as titles) and, below it,
 * the sizes that follow the chosen title up to the next title. setFilters splits the flat list,
 * picks a starting group and fills both adapters. Clicks then flip isSelected on the shared
 * FilterValue objects and push the whole list to the OnResultListener. A copy taken in setFilters
 * lets cancel send back the earlier state. setFilterController must be called with a non-null
 * controller before setFilters or any click, because only it creates sizeTypeAdapter.
 */
package ua.telviro.ui.products.filter.updated.view.size

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import ua.telviro.R
import ua.telviro.ui.products.ViewScope
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.products.filter.controller.FilterValue
import ua.telviro.ui.products.filter.controller.ProductFilterWidget
import ua.telviro.ui.products.filter.updated.view.dialog.InterfaceDialogViewUpdated
import ua.telviro.ui.products.filter.view.dialog.FilterAdapter
import ua.telviro.ui.products.filter.view.dialog.FilterDialog
import ua.telviro.ui.products.filter.view.size.SizeFilterFlowLayout
import ua.telviro.ui.tools.BindableArrayAdapter
import ua.telviro.ui.tools.UiUtils.hide
import ua.telviro.ui.tools.UiUtils.setVisible
import ua.telviro.ui.tools.UiUtils.show
import ua.telviro.ui.view.FlowListView
import ua.telviro.ui.view.MaxHeightFrameLayout

class SizeDialogViewUpdated : LinearLayout, InterfaceDialogViewUpdated {
    /**
     * Binds one size chip: the activated state mirrors the value's selection and the label shows
     * its name.
     */
    class SizeAdapter(context: Context) :
        BindableArrayAdapter<FilterValue?>(context, R.layout.item_filter_size_value_updated) {
        override fun bindView(
            item: FilterValue?,
            position: Int,
            view: View
        ) {
            if (item == null) return
            view.isActivated = item.isSelected
            val textView: TextView =
                view.findViewById<View>(R.id.size_filter_item_text) as TextView
            textView.text = item.name
        }
    }

    /**
     * Binds one size-group chip with its name, its selected state and a badge counting the
     * selected sizes in that group.
     */
    class SizeTypeAdapter(
        context: Context,
        private val filterController: FilterController
    ) :
        BindableArrayAdapter<FilterValue?>(context, R.layout.item_filter_size_type_value_updated) {
        /**
         * The full flat list, titles included, which calculateSelectedCount scans to find the
         * sizes under a group.
         */
        private var allFilters: List<FilterValue>? = null

        override fun bindView(
            item: FilterValue?,
            position: Int,
            view: View
        ) {
            if (item == null) return
            val title: TextView =
                view.findViewById<View>(R.id.item_filter_size_type_title_text) as TextView
            title.text = item.name
            view.isActivated = item.isSelected
            // Each bind of a selected group reports that group to the controller, so every
            // notifyDataSetChanged re-reports it.
            if (item.isSelected) {
                filterController.selLastFilterCode(item)
            }
            val filterSelectedCount: Int = calculateSelectedCount(item)
            val titleCount: View? =
                view.findViewById(R.id.item_filter_size_type_count_text)
            // The -1 returned for a group missing from the list falls into the hide branch, as
            // does zero.
            if (filterSelectedCount > 0) {
                (titleCount as TextView).text = filterSelectedCount.toString()
                show(titleCount)
            } else {
                hide(titleCount)
            }
        }

        fun setAllSizeFilters(allFilters: List<FilterValue>?) {
            this.allFilters = allFilters
        }

        // Counts selected sizes belonging to the given group; -1 when the group is not found
        private fun calculateSelectedCount(item: FilterValue?): Int {
            // The scan matches by identity: the count starts at the group's own entry and stops at
            // the next title. For [T1, a(selected), b, T2, c(selected)] and item T1, the count
            // goes 0 at T1, then 1 at a, stays 1 at b and breaks at T2.
            val allFilters = allFilters
            if (allFilters == null) return -1
            var count = -1
            for (value in allFilters) {
                if (value === item) {
                    count = 0
                    continue
                }
                if (count < 0) continue
                if (value.isTitle) {
                    break
                }
                if (value.isSelected) {
                    count++
                }
            }
            return count
        }
    }

    private var filterController: FilterController? = null
    private lateinit var maxHeightLayout: MaxHeightFrameLayout

    /**
     * The live list shared with the listener; selection changes are made directly on these
     * objects.
     */
    private var filters: List<FilterValue>? = null
    /**
     * Deep copies taken in setFilters, used to restore the selection on cancel; set to null once
     * the user confirms.
     */
    private var originalData: List<FilterValue>? = null
    /**
     * The sizes of the current group, reused as the backing list of sizeAdapter.
     */
    private val currentFilters = ArrayList<FilterValue>()

    private lateinit var sizeTypeFlowLayout: SizeFilterFlowLayout
    private lateinit var sizeFlowLayout: SizeFilterFlowLayout
    private var cancelBtn: View? = null
    private var closeBtn: View? = null
    private lateinit var titleView: TextView
    private lateinit var btnDone: TextView
    private var clearFiltersBtn: View? = null
    private var onResult: FilterDialog.OnResultListener? = null
    private var filterType: String? = null
    private var productCount = 0
    private var progressBar: View? = null
    /**
     * True when the inflated layout already gave the done button a text, which then is never
     * replaced by the product count.
     */
    private var isStaticBtnDoneText = false

    private var sizeTypeClickListener: FlowListView.OnItemClickListener? = null
    private var sizeClickListener: FlowListView.OnItemClickListener? = null
    private lateinit var sizeTypeAdapter: SizeTypeAdapter
    private lateinit var sizeAdapter: SizeAdapter

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(
        context: Context, attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
    }

    fun getFilterController(): FilterController? {
        return filterController
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
        // Injection runs after initViews, so the views exist before anything injected can use
        // them.
        ViewScope.viewScope(context)?.inject(this)

        // This must be read before updateSelectedCountStates first writes to the button.
        isStaticBtnDoneText = !TextUtils.isEmpty(btnDone.text)

        sizeAdapter = SizeAdapter(context)
        sizeFlowLayout.setAdapter(sizeAdapter)

        sizeTypeClickListener = createSizeTypeClickListener()
        sizeClickListener = createSizeClickListener()

        sizeTypeFlowLayout.setOnItemClickListenerJava(sizeTypeClickListener)
        sizeFlowLayout.setOnItemClickListenerJava(sizeClickListener)
    }

    private fun createSizeClickListener(): FlowListView.OnItemClickListener {
        // The max-selection limit is checked only when a size is being turned on; turning one off
        // is always allowed. When the limit is hit, the dialog is shown and nothing changes.
        return FlowListView.OnItemClickListener { view, position ->
            val filterValue = sizeAdapter.getItem(position)
            if (filterValue != null) {
                if (!filterValue.isSelected) {
                    val filterController = filterController
                    if (filterController != null && filterController.checkSelectedOverMax(
                            filterType,
                            filters,
                            1
                        )
                    ) {
                        filterController.showMaxFiltersReachedDialog()
                        return@OnItemClickListener
                    }
                }
                filterValue.isSelected = !filterValue.isSelected
                view.isActivated = filterValue.isSelected
            }

            // The progress bar stays visible until setFilters or setProductCount hides it again.
            show(progressBar)
            // Rebinding the groups refreshes their selected-count badges.
            sizeTypeAdapter.notifyDataSetChanged()
            onResult?.updateFilters(filters)
            updateSelectedCountStates()
        }
    }

    private fun createSizeTypeClickListener(): FlowListView.OnItemClickListener {
        // Only one group can be active: every other selected group is cleared, both in its data
        // and in its child view. Clicking the group that is already active changes nothing else.
        return FlowListView.OnItemClickListener { view, position ->
            val filterValue = sizeTypeAdapter.getItem(position)

            //clear select
            for (n in sizeTypeAdapter.count - 1 downTo 0) {
                val item = sizeTypeAdapter.getItem(n)
                if (item != null) {
                    if (position != n && item.isSelected) {
                        item.isSelected = false
                        val clear = sizeTypeFlowLayout.getChildAt(n)
                        clear?.isActivated = false
                    }
                }
            }

            if (filterValue != null) {
                if (!filterValue.isSelected) {
                    filterValue.isSelected = !filterValue.isSelected
                    view.isActivated = filterValue.isSelected
                    onSelectGroup(filterValue)
                }
            }
        }
    }


    private fun getListGroupPosition(listGroup: ArrayList<FilterValue?>): Int {
        // This returns the index of the group whose additional value matches the last size type
        // the controller recorded. Without a controller, a recorded type or a match, it returns
        // the first group.
        val filterController = filterController ?: return 0
        val filterValue = filterController.getLastSizeFilterTypeClicked() ?: return 0

        val pos = listGroup.indexOfFirst { it?.additional == filterValue.additional }
        return if (pos >= 0) pos else 0
    }

    private fun initViews() {
        titleView = findViewById(R.id.title)
        btnDone = findViewById(R.id.ok)
        clearFiltersBtn = findViewById(R.id.filters_title_clean)
        maxHeightLayout = findViewById(R.id.filter_size_dialog_scroll_view_layout)
        sizeTypeFlowLayout = findViewById(R.id.size_type_filter_flow_layout)
        sizeFlowLayout = findViewById(R.id.size_filter_flow_layout)
        progressBar = findViewById(R.id.bottom_progress)
        cancelBtn = findViewById(R.id.cancel)
        closeBtn = findViewById(R.id.close)

        btnDone.setOnClickListener { onOkClicked() }
        clearFiltersBtn?.setOnClickListener { onClearFiltersClicked() }
        cancelBtn?.setOnClickListener { onCancelClicked() }
        closeBtn?.setOnClickListener { onCloseClicked() }
    }

    private fun onCancelClicked() {
        // The listener gets the pre-dialog copies before the dialog is dismissed without
        // confirming.
        originalData?.let { onResult?.updateFilters(it) }
        onResult?.onRequestDismiss(false)
    }

    private fun onClearFiltersClicked() {
        // Titles are cleared along with sizes. Only the lists are rebound here; the done button
        // and the clear button are not recalculated.
        filters?.forEach { it?.isSelected = false }
        sizeTypeAdapter.notifyDataSetChanged()
        sizeAdapter.notifyDataSetChanged()
        onResult?.updateFilters(filters)
    }

    private fun onCloseClicked() {
        onCancel()
        onResult?.onRequestDismiss(false)
    }

    private fun onOkClicked() {
        // On titles, isSelected only marks the active group in this view, so it is cleared before
        // the list is handed back as the result.
        filters?.forEach {
            if (it.isTitle) {
                it.isSelected = false
            }
        }
        originalData = null
        onResult?.updateFilters(filters)
        onResult?.onRequestDismiss(true)
    }

    // Shows the sizes that follow the selected group title up to the next title
    private fun onSelectGroup(groupItem: FilterValue?) {
        // The previous group's sizes are cleared first, so with a null list the size chips become
        // empty.
        currentFilters.clear()
        val filters = filters ?: return
        var wasTitle: Boolean = false
        for (value in filters) {
            if (value === groupItem) {
                wasTitle = true
                continue
            } else if (!wasTitle) {
                continue
            }

            if (value.isTitle) {
                break
            }

            currentFilters.add(value)
        }
        sizeAdapter.replaceWith(currentFilters)
    }

    private fun updateSelectedCountStates() {
        // With no filters, the clear button is hidden and the plain done text is shown.
        val filters = filters
        if (filters == null || filters.isEmpty()) {
            hide(clearFiltersBtn)
            btnDone.setText(R.string.filters_accept_done)
            return
        }
        var isSelectedEmpty = true
        for (value in filters) {
            if (value.isSelected) {
                isSelectedEmpty = false
                break
            }
        }

        // While productCount is zero or less, the button shows the plain done text instead of a
        // count.
        val showCountText = !isStaticBtnDoneText && productCount > 0

        // The count text is shown only when the layout's button started empty and the count is
        // positive.
        if (showCountText) {
            // For example, with productCount 12 the text is the show_sold string, a space and the
            // plural form of plurals_product_count for 12.
            val selectedCountString: String = resources.getString(R.string.show_sold) + " " +
                    resources.getQuantityString(
                        R.plurals.plurals_product_count, productCount,
                        productCount
                    )
            btnDone.text = selectedCountString
        } else if (!isStaticBtnDoneText || TextUtils.isEmpty(btnDone.text)) {
            btnDone.setText(R.string.filters_accept_done)
        }

        // The clear button is visible while any entry, title or size, is selected.
        setVisible(!isSelectedEmpty, clearFiltersBtn)
    }

    override fun onCancel() {
    }

    override fun setTitle(text: String?) {
        titleView.text = text
    }

    override fun setFilterController(filterController: FilterController?) {
        this.filterController = filterController
        // A null controller leaves sizeTypeAdapter uninitialized, and later use of it then throws.
        if (filterController != null) {
            sizeTypeAdapter = SizeTypeAdapter(context, filterController)
            sizeTypeFlowLayout.setAdapter(sizeTypeAdapter)
        }
    }

    override fun setFilterType(type: String?) {
        filterType = type
    }

    override fun setFullListApi(fullListApi: String?, widgetType: String?) {

    }

    override fun setBind(bind: FilterAdapter.OnBind?) {
    }


    override fun setWidget(widgetType: ProductFilterWidget.FilterWidgetType?) {

    }

    override fun setFilters(filters: List<FilterValue>?, all: Boolean, isExclusive: Boolean) {
        hide(progressBar)


        // The copies are made before title flags are reset below, so cancel restores the state as
        // it was received.
        originalData =
            filters?.map { it.cloneFilterValue() }?.toMutableList()

        this.filters = filters
        // With one entry or none, the list is stored but the adapters and button keep their
        // previous contents.
        if (filters == null || filters.size <= 1) {
            return
        }

        val sizeTypeFilters = arrayListOf<FilterValue?>()
        filters.forEach { if (it.isTitle) {
            sizeTypeFilters.add(it)
            // Every group starts unselected so that exactly one is marked below.
            it.isSelected = false
        } }

        sizeTypeAdapter.setAllSizeFilters(filters)
        // Without any titles, the group row is emptied and every entry is shown as a size.
        if (sizeTypeFilters.isEmpty()) {
            sizeTypeAdapter.replaceWith(null)
            currentFilters.clear()
            currentFilters.addAll(filters)
        } else {
            val selectedPos: Int = getListGroupPosition(sizeTypeFilters)
            // The restored group is marked selected before the adapter is filled, so its first
            // bind already shows it active.
            sizeTypeFilters[selectedPos]?.isSelected = true
            sizeTypeAdapter.replaceWith(sizeTypeFilters)

            onSelectGroup(sizeTypeFilters[selectedPos])
        }

        sizeAdapter.replaceWith(currentFilters)
        updateSelectedCountStates()
    }

    override fun setMaxHeightContent(maxHeight: Int) {
        maxHeightLayout.setMaxHeight(maxHeight)
    }

    override fun showShortList(showShortList: Boolean) {
    }

    override fun showSearch(show: Boolean) {
    }

    override fun setOnResult(onResult: FilterDialog.OnResultListener) {
        this.onResult = onResult
    }

    override fun setProductCount(productCount: Int) {
        // A new count means the pending update finished, so the spinner hides and the button text
        // is recalculated.
        hide(progressBar)
        this.productCount = productCount

        updateSelectedCountStates()
    }
}
