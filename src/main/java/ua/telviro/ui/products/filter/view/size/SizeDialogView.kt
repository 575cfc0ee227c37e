package ua.telviro.ui.products.filter.view.size

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import ua.telviro.R
import ua.telviro.ui.products.filter.controller.FilterValue
import ua.telviro.ui.products.filter.view.dialog.FilterAdapter
import ua.telviro.ui.products.filter.view.dialog.FilterDialog
import ua.telviro.ui.products.filter.view.dialog.InterfaceDialogView
import ua.telviro.ui.tools.BindableArrayAdapter
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.FlowListView
import ua.telviro.ui.view.MaxHeightFrameLayout

class SizeDialogView : LinearLayout, InterfaceDialogView {

    private lateinit var sizeTypeAdapter: SizeTypeAdapter
    private lateinit var sizeAdapter: SizeAdapter

    private var productCount: Int = 0
    private var title: TextView? = null
    private var btnDone: TextView? = null
    private var cancelBtn: View? = null
    private var closeBtn: View? = null
    private var clearFilters: View? = null
    private var maxHeightLayout: MaxHeightFrameLayout? = null
    private var sizeTypeFlowLayout: SizeFilterFlowLayout? = null
    private var sizeFlowLayout: SizeFilterFlowLayout? = null
    private var filters: MutableList<FilterValue>? = null
    private var progressBar: View? = null
    private var onResult: FilterDialog.OnResultListener? = null
    private var originalData: MutableList<FilterValue>? = null
    private var isStaticBtnDoneText = false
    private val currentFilters: MutableList<FilterValue> = mutableListOf()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    override fun showShortList(show: Boolean) = Unit

    override fun showSearch(show: Boolean) = Unit

    override fun setBind(bind: FilterAdapter.OnBind?) = Unit

    override fun setMaxHeightContent(maxHeight: Int) {
        maxHeightLayout?.setMaxHeight(maxHeight)
    }

    override fun setOnResult(listener: FilterDialog.OnResultListener) {
        this.onResult = listener
    }

    override fun onCancel() = Unit

    override fun setTitle(title: String?) {
        this.title?.text = title
    }

    override fun setProductCount(count: Int) {
        progressBar?.let { UiUtils.hide(it) }
        this.productCount = count
        updateSelectedCountStates()
    }

    override fun setFilters(items: List<FilterValue>?, all: Boolean, isExclusive: Boolean) {
        val filterValues = items as MutableList<FilterValue>?
        // Hide progress
        progressBar?.let { UiUtils.hide(it) }

        // Keep a copy to restore on cancel
        saveOriginalData(filterValues)

        // Store filters for later use
        this.filters = filterValues

        // Validate input
        if (filterValues == null || filterValues.size <= 1) {
            // With one value or fewer the lists keep their previous contents, and only the
            // originalData copy and the filters reference are updated.
            return
        }

        // Extract size type groups (titles)
        val sizeTypeGroups = filterValues.filter { it.isTitle }

        // Reset selection of the size type groups
        sizeTypeGroups.forEach { it.isSelected = false }

        // Configure type adapter with all filters
        sizeTypeAdapter.setAllSizeFilters(filterValues)

        // Handle display based on available size types
        if (sizeTypeGroups.isEmpty()) {
            // Without titles, every value is shown as a size in one flat list.
            showAllSizesWithoutGroups(filterValues)
        } else {
            showSizesGroupedByType(sizeTypeGroups)
        }

        // Update UI
        sizeAdapter.replaceWith(currentFilters)
        // Runs after the size list is replaced, so the button text and clear visibility match the
        // new data.
        updateSelectedCountStates()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initializeViews()
        initializeAdapters()
        setupClickListeners()
    }

    private fun initializeViews() {
        title = findViewById(R.id.title)
        btnDone = findViewById(R.id.ok)
        clearFilters = findViewById(R.id.filters_title_clean)
        maxHeightLayout = findViewById(R.id.filter_size_dialog_scroll_view_layout)
        sizeTypeFlowLayout = findViewById(R.id.size_type_filter_flow_layout)
        sizeFlowLayout = findViewById(R.id.size_filter_flow_layout)
        progressBar = findViewById(R.id.bottom_progress)
        cancelBtn = findViewById(R.id.cancel)
        closeBtn = findViewById(R.id.close)
    }

    private fun initializeAdapters() {
        // Text that is already set in the layout keeps the button static, so the product count is
        // never written into it.
        isStaticBtnDoneText = !btnDone?.text.isNullOrEmpty()

        sizeTypeAdapter = SizeTypeAdapter(context)
        sizeAdapter = SizeAdapter(context)

        sizeTypeFlowLayout?.setAdapter(sizeTypeAdapter)
        sizeFlowLayout?.setAdapter(sizeAdapter)
    }

    private fun setupClickListeners() {
        btnDone?.setOnClickListener { onOkClicked() }
        clearFilters?.setOnClickListener { onClearFiltersClicked() }
        cancelBtn?.setOnClickListener { onCancelClicked() }
        closeBtn?.setOnClickListener { onCloseClicked() }

        sizeTypeFlowLayout?.setOnItemClickListener(object : FlowListView.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                onSizeTypeItemClicked(view, position)
            }
        })

        sizeFlowLayout?.setOnItemClickListener(object : FlowListView.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                onSizeItemClicked(view, position)
            }
        })
    }

    private fun onSizeTypeItemClicked(view: View, position: Int) {
        val clickedItem = sizeTypeAdapter.getItem(position) ?: return

        // If already selected, do nothing
        if (clickedItem.isSelected) {
            // Clicking the active group again leaves the size list unchanged.
            return
        }

        // Deselect all other size types
        deselectAllSizeTypes(position)

        // Select the clicked item
        clickedItem.isSelected = true
        // Activates the clicked view directly, without rebinding the whole adapter.
        view.isActivated = true

        // Show size details for selected type
        onSelectGroup(clickedItem)
    }

    private fun onSizeItemClicked(view: View, position: Int) {
        val clickedSize = sizeAdapter.getItem(position) ?: return

        // Toggle selection
        clickedSize.isSelected = !clickedSize.isSelected
        view.isActivated = clickedSize.isSelected

        // Update UI
        progressBar?.let { UiUtils.show(it) }
        // Rebinding the type list refreshes the per-group selection badges after a size toggle.
        sizeTypeAdapter.notifyDataSetChanged()
        onResult?.updateFilters(filters)
        updateSelectedCountStates()
    }

    /**
     * Deselects all size types except the one at the specified position.
     *
     * @param exceptPosition Position to exclude from deselection
     */
    private fun deselectAllSizeTypes(exceptPosition: Int) {
        // The clicked position is skipped, and only items that are currently selected are cleared
        // and deactivated.
        for (i in sizeTypeAdapter.count - 1 downTo 0) {
            if (i != exceptPosition) {
                val item = sizeTypeAdapter.getItem(i)?.takeIf { it.isSelected } ?: continue
                item.isSelected = false
                // Child i is assumed to be the view for adapter position i; if that child is
                // missing, only the item flag is cleared.
                sizeTypeFlowLayout?.getChildAt(i)?.isActivated = false
            }
        }
    }

    private fun onOkClicked() {
        // Deselect all title items (size type headers)
        filters
            ?.filter { it.isTitle }
            ?.forEach { it.isSelected = false }

        // Dropping the backup marks the choice as accepted, so a later cancel has nothing to
        // restore.
        originalData = null

        onResult?.apply {
            updateFilters(filters)
            onRequestDismiss(true)
        }
    }

    private fun onClearFiltersClicked() {
        filters?.forEach { it.isSelected = false }
        sizeTypeAdapter.notifyDataSetChanged()
        sizeAdapter.notifyDataSetChanged()
        onResult?.updateFilters(filters)
    }

    private fun onCancelClicked() {
        // Hands the cloned pre-dialog list back to the listener; if setFilters was never called,
        // nothing is restored.
        originalData?.let { onResult?.updateFilters(it) }
        onResult?.onRequestDismiss(false)
    }

    private fun onCloseClicked() {
        // onCancel does nothing here, so close dismisses without restoring originalData, unlike
        // the cancel button.
        onCancel()
        onResult?.onRequestDismiss(false)
    }

    /**
     * Shows all sizes without size type groups when no titles are found.
     *
     * @param filterValues All available filter values
     */
    private fun showAllSizesWithoutGroups(filterValues: MutableList<FilterValue>) {
        // Passing null clears the type row, so no group chips show when there are no titles.
        sizeTypeAdapter.replaceWith(null)
        currentFilters.clear()
        currentFilters.addAll(filterValues)
    }

    /**
     * Shows sizes grouped by their type.
     *
     * @param sizeTypeGroups List of size type group headers
     */
    private fun showSizesGroupedByType(sizeTypeGroups: List<FilterValue>) {
        // Selects the first group so that a group's sizes are shown as soon as the dialog opens.
        sizeTypeGroups.firstOrNull()?.let { firstGroup ->
            firstGroup.isSelected = true
            sizeTypeAdapter.replaceWith(sizeTypeGroups.toMutableList())
            onSelectGroup(firstGroup)
        }
    }

    /**
     * Handles size type group selection and displays corresponding sizes.
     */
    private fun onSelectGroup(selectedGroupItem: FilterValue) {
        // Clear previous selection
        currentFilters.clear()

        val filterValues = filters ?: return

        // Find the index of selected group
        val selectedGroupIndex = filterValues.indexOfFirst { it === selectedGroupItem }.takeIf { it >= 0 } ?: return

        // Extract sizes that belong to this group (until next title)
        val sizesInGroup = filterValues
            .drop(selectedGroupIndex + 1)
            .takeWhile { !it.isTitle }

        // Update UI with selected group's sizes
        currentFilters.addAll(sizesInGroup)
        sizeAdapter.notifyDataSetChanged()
    }

    /**
     * Updates UI to reflect current selection state.
     */
    private fun updateSelectedCountStates() {
        val filterValues = filters
        if (filterValues.isNullOrEmpty()) {
            clearFilters?.let { UiUtils.hide(it) }
            btnDone?.setText(R.string.filters_accept_done)
            return
        }

        val hasSelectedItems = filterValues.any { it.isSelected }
        if (productCount <= 0 && !isStaticBtnDoneText) {
            // While the count is zero or below, the button shows the plain done text until a
            // positive count arrives.
            btnDone?.setText(R.string.filters_accept_done)
        } else {
            updateDoneButtonText()
        }
        clearFilters?.let { UiUtils.setVisible(hasSelectedItems, it) }
    }

    /**
     * Updates the done button text with product count.
     */
    private fun updateDoneButtonText() {
        if (!isStaticBtnDoneText) {
            btnDone?.let { button ->
                val baseText = resources.getString(R.string.show_sold)
                val productCountText = resources.getQuantityString(
                    R.plurals.plurals_product_count,
                    productCount,
                    productCount
                )
                // For example, with a count of 3 this is the show text, a space, then the plural
                // count string for 3.
                button.text = "$baseText $productCountText"
            }
        } else {
            // Only fills an empty static button; text already on it is kept.
            if (btnDone?.text.isNullOrEmpty()) {
                btnDone?.setText(R.string.filters_accept_done)
            }
        }
    }

    /**
     * Saves original data for restoring state on cancellation.
     *
     * @param filters Filter values to backup
     */
    private fun saveOriginalData(filters: List<FilterValue>?) {
        // Takes a cloned copy, so later toggles on the shared items don't change what cancel
        // restores.
        originalData = filters?.map { it.cloneFilterValue() }?.toMutableList()
    }

    /**
     * Adapter for displaying size filter items.
     */
    class SizeAdapter(context: Context) :
        BindableArrayAdapter<FilterValue>(context, R.layout.item_filter_size_value) {

        override fun bindView(item: FilterValue?, position: Int, view: View) {
            // Null items are skipped, so the view keeps whatever it was last bound to.
            val filterItem = item ?: return

            val textView = view as TextView
            textView.text = filterItem.name
            textView.isActivated = filterItem.isSelected
        }
    }

    /**
     * Adapter for displaying size type groups with selection count badges.
     */
    class SizeTypeAdapter(context: Context) :
        BindableArrayAdapter<FilterValue>(context, R.layout.item_filter_size_type_value) {

        private var allFilters: MutableList<FilterValue>? = null

        fun setAllSizeFilters(filters: MutableList<FilterValue>?) {
            allFilters = filters
        }

        override fun bindView(item: FilterValue?, position: Int, view: View) {
            val sizeTypeItem = item ?: return

            // Set title
            view.findViewById<TextView>(R.id.item_filter_size_type_title_text).text = sizeTypeItem.name

            // Set selection state
            view.isActivated = sizeTypeItem.isSelected

            // Show selected count badge if there are selections
            val selectedCount = countSelectedSizesInGroup(sizeTypeItem)
            val countTextView = view.findViewById<TextView>(R.id.item_filter_size_type_count_text)

            if (selectedCount > 0) {
                countTextView.text = selectedCount.toString()
                UiUtils.show(countTextView)
            } else {
                UiUtils.hide(countTextView)
            }
        }

        /**
         * Counts how many sizes are selected within a specific size type group.
         *
         * @param sizeTypeGroup The size type header
         * @return Count of selected sizes in this group
         */
        private fun countSelectedSizesInGroup(sizeTypeGroup: FilterValue): Int {
            // Returns 0 until setAllSizeFilters is called, and also when the group is not in the
            // list.
            val filters = allFilters ?: return 0

            val groupIndex = filters.indexOfFirst { it === sizeTypeGroup }.takeIf { it >= 0 } ?: return 0

            // Extract sizes in this group and count selected ones
            return filters
                .drop(groupIndex + 1)
                .takeWhile { !it.isTitle }
                .count { it.isSelected }
        }
    }
}
