/*
 * Shows the currently selected filter values as a wrapping row of chips in a filter details header
 * and sends removals back to a FilterController. onFinishInflate binds the layout and asks the
 * view scope to inject dependencies. initHeader must then run before addRemoveFilterListener or
 * setFilter, because both use the adapter it creates. setFilter merges the caller's selected
 * values with the controller's selected values for the current details type, and the clean button
 * passes a clear-all request to the listener.
 */
package ua.telviro.ui.products.filter.updated.view.header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import ua.telviro.AppModule
import ua.telviro.databinding.FilterSelectedHeaderBinding
import ua.telviro.ui.products.ViewScope
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.products.filter.controller.FilterValue
import ua.telviro.ui.products.filter.controller.ProductFilterWidget
import ua.telviro.ui.products.filter.updated.interfaces.IRemoveFilterListener

@StabilityInferred(parameters = 0)
class SelectedFiltersHeaderView : LinearLayout {
    lateinit var binding: FilterSelectedHeaderBinding
    lateinit var iRemoveFilterListener: IRemoveFilterListener
    lateinit var selectedFiltersAdapter: SelectedFiltersAdapter
    lateinit var mFilterController: FilterController
    lateinit var filterDetailsType: String

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    /**
     * Needs initHeader to have run first, since it forwards the listener to the adapter that
     * initHeader creates.
     */
    fun addRemoveFilterListener(iRemoveFilterListener: IRemoveFilterListener) {
        this.iRemoveFilterListener = iRemoveFilterListener
        selectedFiltersAdapter.addRemoveFilterListener(iRemoveFilterListener)
    }

    fun initHeader(widget: ProductFilterWidget.FilterWidgetType) {
        // The adapter starts empty, so a second initHeader call replaces it and loses any listener
        // added earlier.
        selectedFiltersAdapter = SelectedFiltersAdapter(ArrayList(), widget, mFilterController)
        val layoutManager: FlexboxLayoutManager = FlexboxLayoutManager(this.context)
        layoutManager.setFlexDirection(FlexDirection.ROW)
        layoutManager.setJustifyContent(JustifyContent.FLEX_START)
        binding.selectedFiltersRecyclerView.setLayoutManager(layoutManager)
        // Nested scrolling is off so the chips scroll with the enclosing screen, not on their own.
        binding.selectedFiltersRecyclerView.setNestedScrollingEnabled(false)
        binding.selectedFiltersRecyclerView.setAdapter(selectedFiltersAdapter)
        binding.filtersHeaderClean.setOnClickListener {
            //remove all filter from filters details header
            if (::mFilterController.isInitialized &&
                ::iRemoveFilterListener.isInitialized) {
                iRemoveFilterListener.clearFilters()
            }
        }
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding must exist before initHeader runs, because initHeader reads views from it.
        binding = FilterSelectedHeaderBinding.bind(this)
        val scope: AppModule.Builder? = ViewScope.viewScope(this.context)
        // If no scope is found, nothing is injected, and mFilterController must be set some other
        // way before use.
        scope?.inject(this)
    }

    /**
     * Needs filterDetailsType to be set first, or the lateinit access throws.
     */
    fun removeAllFilter() {
        //called by Details filter item, when remove all filter click
        mFilterController.removeAllFiltersByType(filterDetailsType)
    }

    fun removeFilter(filterValue: FilterValue) {
        val widget: String? = filterValue.widget
        // A value that lacks its widget or its value is ignored and nothing is toggled.
        if (widget == null) return
        val value: String? = filterValue.value
        if (value == null) return
        //called by filter selected filter item, when one filter value removed
        mFilterController.toggleValueFilter(widget, value)
    }

    /**
     * Only selected entries from the given list are kept. When the details widget has fullListApi,
     * the controller's selected values for that widget are added unless the same value is already
     * present. For example, if the list has red and the controller has red and blue, the chips are
     * red and blue.
     */
    fun setFilter(filterValueList: List<FilterValue>) {
        val tmp: MutableList<FilterValue> = ArrayList()
        for (filterValue in filterValueList) {
            if (filterValue.isSelected) tmp.add(filterValue)
        }
        if (::filterDetailsType.isInitialized) {
            val filterWidget = mFilterController.getFilterWidgetByType(filterDetailsType)
            if (filterWidget?.fullListApi != null) {
                out@ for (filterValue in mFilterController.getAllSelectedFilterValuesUpdated()) {
                    if (!filterValue.isSelected) continue
                    // The widget match is case-sensitive.
                    if (!filterValue.widget.equals(filterDetailsType, false)) continue
                    if (!tmp.isEmpty()) {
                        for (tmpFilterValue in tmp) {
                            // This skips a controller value whose value string is already in tmp,
                            // so no chip is shown twice.
                            if (tmpFilterValue.value == filterValue.value) continue@out
                        }
                    }
                    tmp.add(filterValue)
                }
            }
        }

        // The whole header is hidden when nothing is selected.
        binding.headerSelectedContainer.setVisibility(if (tmp.isEmpty()) View.GONE else View.VISIBLE)
        selectedFiltersAdapter.replaceWith(tmp)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
    }
}
