/*
 * Hosts the body of a filter dialog. It wires its buttons after inflation, takes filter values and
 * product counts from outside, and reports edits through FilterDialog.OnResultListener. setFilters
 * keeps cloned copies of the incoming values so Cancel can send the untouched state back, while OK
 * sends the live adapter list and drops the copies. Every selection change, Clear included, passes
 * through onSelectedFilterItem, which shows the progress bar, relabels Done and forwards the
 * current list; setProductCount or the next setFilters hides the bar. setOnResult must be called
 * before selections reach this view.
 */
package ua.telviro.ui.products.filter.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ua.telviro.R
import ua.telviro.ui.products.filter.controller.FilterValue
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.KeyboardUtils

class FilterDialogView : LinearLayout, InterfaceDialogView, FilterListView.OnSelectFilterItemListener {
    private var filterListView: FilterListView? = null
    private var title: TextView? = null
    private var btnDone: TextView? = null
    private var cancelBtn: View? = null
    private var closeBtn: View? = null
    private var clearFiltersBtn: View? = null
    private var clearFilters: View? = null
    private var search: View? = null
    private var progressBar: View? = null
    private var onResult: FilterDialog.OnResultListener? = null
    /**
     * Holds the clones taken in setFilters. OK sets it to null, and Cancel sends it back to the
     * listener.
     */
    private var originalData: MutableList<FilterValue>? = null
    /**
     * Holds the last value from setProductCount. It replaces the summed count on the Done label
     * only when nothing is selected and the sum is positive.
     */
    private var productCount = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun initializeViews() {
        filterListView = findViewById(R.id.filter_list)
        title = findViewById(R.id.title)
        btnDone = findViewById(R.id.ok)
        cancelBtn = findViewById(R.id.cancel)
        closeBtn = findViewById(R.id.close)
        clearFiltersBtn = findViewById(R.id.filters_title_clean)
        // Uses the same id as clearFiltersBtn. This reference is only shown or hidden by
        // updateSelectedCountStates, while clearFiltersBtn carries the click listener.
        clearFilters = findViewById(R.id.filters_title_clean)

        search = findViewById(R.id.filter)

        progressBar = findViewById(R.id.bottom_progress)

        btnDone?.setOnClickListener { onOkClicked() }
        cancelBtn?.setOnClickListener { onCancelClicked() }
        closeBtn?.setOnClickListener { onCloseClicked() }
        clearFiltersBtn?.setOnClickListener { onClearFiltersClicked() }
    }

    override fun setTitle(s: String?) {
        title?.text = s
    }

    override fun setFilters(filters: List<FilterValue>?, all: Boolean, isExclusive: Boolean) {
        UiUtils.hide(progressBar)
        // Clones are stored instead of the passed list, which the list view receives, so
        // isSelected changes made later on the adapter's items are not meant to reach this
        // snapshot.
        originalData = filters?.map { it.cloneFilterValue() }?.toMutableList()
        filterListView?.setData(filters, all, isExclusive)
        updateSelectedCountStates()
    }

    override fun setOnResult(listener: FilterDialog.OnResultListener) {
        onResult = listener
        // Without this registration the list never calls onSelectedFilterItem, so the label and
        // the results stop updating.
        filterListView?.setOnSelectFilterItemListener(this)
    }

    override fun setProductCount(count: Int) {
        UiUtils.hide(progressBar)
        productCount = count
    }

    /**
     * True when the inflated layout already gave Done its text. In that case the count label is
     * never written, and the loop in updateSelectedCountStates stops at the first selected value.
     * It also becomes true once nothing is selected and the sum is zero or less, and no code shown
     * sets it back to false.
     */
    private var isStaticBtnDoneText = false

    override fun onCancel() {
        return
    }

    private fun onOkClicked() {
        originalData = null
        // If the adapter data is not a MutableList, as? yields null, and updateFilters then
        // receives null.
        onResult?.updateFilters(filterListView?.searchAdapter?.data as? MutableList<FilterValue>)
        onResult?.onRequestDismiss(true)
    }

    private fun onCancelClicked() {
        // Sends the snapshot back before dismissing, so selections changed while the dialog was
        // open are reverted. If setFilters never ran, nothing is sent.
        originalData?.let { onResult?.updateFilters(it) }
        onResult?.onRequestDismiss(false)
    }

    private fun onCloseClicked() {
        // onCancel does nothing, so unlike Cancel this dismisses without sending the snapshot
        // back.
        onCancel()
        onResult?.onRequestDismiss(false)
    }

    private fun onClearFiltersClicked() {
        //clean
        filterListView?.searchAdapter?.data?.forEach {
            (it as FilterValue).isSelected = false
        }
        // Redraws the unchecked rows, then runs the normal selection path so that the label, the
        // Clear visibility and the listener are all updated.
        filterListView?.searchAdapter?.notifyDataSetChanged()
        onSelectedFilterItem()
    }

    override fun setBind(bind: FilterAdapter.OnBind?) {
        filterListView?.searchAdapter?.setOnBind(bind)
    }

    private fun updateSelectedCountStates() {
        val adapter = filterListView?.searchAdapter

        // Without an adapter there are no values to count, so only the default label is shown.
        if (adapter == null) {
            UiUtils.hide(clearFilters)
            btnDone?.setText(R.string.filters_accept_done)
            return
        }

        // Sums the counts of the selected values, or of all values while nothing is selected
        var anySelected = false
        var count = 0
        // Example with counts 5 (unselected), 3 (selected) and 2 (selected): the first value adds
        // 5, the first selected value resets the sum to 0 and adds 3, and the next adds 2, giving
        // 5. Titles and counts of zero or less are never added.
        for (value in adapter.data as MutableList<FilterValue>) {
            if (value.isSelected) {
                if (!anySelected) {
                    count = 0
                }
                if (value.count > 0 && !value.isTitle) {
                    count += value.count.toInt()
                }
                anySelected = true
                if (isStaticBtnDoneText) {
                    break
                }
            } else if (!anySelected) {
                if (value.count > 0 && !value.isTitle) {
                    count += value.count.toInt()
                }
            }
        }

        if (!anySelected) {
            if (count <= 0) {
                if (!isStaticBtnDoneText) {
                    btnDone?.setText(R.string.filters_accept_done)
                }
                isStaticBtnDoneText = true//if equal or less 0 default text
            } else if (productCount > 0) {
                count = productCount
            }
        }

        if (!isStaticBtnDoneText) {
            btnDone?.text = resources.getString(R.string.show_sold) + " " +
                resources.getQuantityString(R.plurals.plurals_product_count, count, count)
        } else if (btnDone?.text?.isEmpty() != false) {
            // In static mode the button keeps its existing text, and the default is filled in only
            // when that text is empty or missing.
            btnDone?.setText(R.string.filters_accept_done)
        }
        // Clear is offered only while at least one value is selected.
        UiUtils.setVisible(anySelected, clearFilters)
    }

    override fun setMaxHeightContent(maxHeight: Int) {
        filterListView?.setMaxHeightContent(maxHeight)
    }

    override fun showShortList(show: Boolean) {
        filterListView?.showShortList(show)
    }

    override fun showSearch(show: Boolean) {
        UiUtils.setVisible(show, search)
        if (show) {
            KeyboardUtils.showSoftKeyboard(this.search, true)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initializeViews()
        // Must run after initializeViews so that btnDone exists. A label provided by the layout
        // switches the count label off.
        isStaticBtnDoneText = btnDone?.text?.isNotEmpty() == true
    }

    override fun onSelectedFilterItem() {
        UiUtils.show(progressBar)
        // The label is updated before the list is forwarded. The progress bar stays visible until
        // setProductCount or setFilters hides it.
        updateSelectedCountStates()
        onResult?.updateFilters(filterListView?.searchAdapter?.data as? MutableList<FilterValue>)
    }
}
