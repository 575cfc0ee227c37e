/*
 * Shows a preview row for one filter: its title, a selected count, up to ten values in a capped
 * flexbox list, and a "show all" view. setFilterWidget is the entry point, and it does nothing
 * beyond updating the title unless filterController is set. It fetches a short list of values and
 * builds an adapter. Each click on a value posts a SelectedFilterType event, shows progress and
 * toggles the value in the controller. After layout, a callback compares how many values were
 * shown with the full count, then shows or hides "show all" and stores that flag in the
 * controller.
 */
package ua.telviro.ui.products.filter.updated.view.preview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.JustifyContent
import ua.telviro.AppModule
import ua.telviro.R
import ua.telviro.facilities.EventBus
import ua.telviro.ui.products.ViewScope
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.products.filter.controller.FilterValue
import ua.telviro.ui.products.filter.controller.ProductFilterWidget
import ua.telviro.ui.products.filter.updated.ProductFiltersViewUpdated
import ua.telviro.ui.products.filter.updated.interfaces.IShowBottomProgress
import ua.telviro.ui.products.filter.updated.view.preview.items.FilterPreviewItemsAdapter
import ua.telviro.ui.products.filter.updated.view.preview.price.FilterPricePreviewLayoutUpdated
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.adapters.MaxCountFlexboxLayoutManager

@StabilityInferred(parameters = 0)
open class FilterPreviewLayoutUpdated : LinearLayout {
    var filterWidget: ProductFilterWidget? = null
    private lateinit var filterPreviewName: TextView
    private lateinit var countView: TextView
    private lateinit var filtersRecyclerView: RecyclerView
    var filterType: String? = null
    @JvmField
    var filterController: FilterController? = null
    /**
     * This is nullable, and every use checks it or goes through UiUtils.
     */
    private var showAllFilterItems: View? = null

    @JvmField
    var lastFocusedIdListener: FilterPricePreviewLayoutUpdated.ILastFocusedIdListener? = null

    /** Shown when a preview filter value is clicked */
    @JvmField
    protected var showBottomProgress: IShowBottomProgress? = null

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
    }

    /**
     * The lateinit views are filled here, after inflation, so the count and title setters need
     * onFinishInflate to have run.
     */
    private fun initViews() {
        filterPreviewName = findViewById(R.id.filter_preview_name)
        showAllFilterItems = findViewById(R.id.show_all_filter_items)
        countView = findViewById(R.id.filter_preview_count)
        filtersRecyclerView = findViewById(R.id.selected_preview_filters_recycler_view)
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
        val scope: AppModule.Builder? = ViewScope.viewScope(this.context)
        scope?.inject(this)
    }

    fun addShowBottomProgress(showBottomProgress: IShowBottomProgress?) {
        this.showBottomProgress = showBottomProgress
    }

    /**
     * The text is set even when the count is zero, but the view is hidden then; 3 gives " (3)".
     */
    fun setSelectedCount(selectedCount: Int) {
        UiUtils.setVisible(selectedCount != 0, countView)
        countView.text = " ($selectedCount)"
    }

    fun createBaseFiltersList(
        filterList: List<FilterValue>,
        filterWidget: ProductFilterWidget?,
        type: String
    ) {
        // Without a controller, the list is not built.
        val controller = filterController ?: return
        val filterVisibility: Boolean? = controller.getFilterVisibility(type)
        // The starting visibility comes from the flag stored for this type, and null counts as
        // hidden. The layout callback corrects it once the real fit is known.
        UiUtils.setVisible(filterVisibility ?: false, showAllFilterItems)

        var realFilterList = filterList
        // A longer list is cut to its first ten entries, so 15 values show at most 10.
        if (realFilterList.size > MAX_PREVIEW_FILTERS) {
            realFilterList = realFilterList.subList(0, MAX_PREVIEW_FILTERS)
        }
        val widget = filterWidget?.widget
        // With no widget type, the whole preview is hidden and no adapter is set.
        if (widget == null) {
            visibility = View.GONE
            return
        }
        val filterPreviewAdapter =
            FilterPreviewItemsAdapter(realFilterList, widget, this.context)
        filterPreviewAdapter.addIOnFilterListener(object : FilterPreviewItemsAdapter.IOnFilterListener {
            override fun clickFilter(filterValue: FilterValue) {
                EventBus.postToUi(ProductFiltersViewUpdated.SelectedFilterType(controller, filterValue.widget))
                // Progress is shown before the value is checked, so a value with no value string
                // still shows progress but toggles nothing.
                if (showBottomProgress != null) showBottomProgress!!.show()

                val value = filterValue.value ?: return
                // Values are toggled under the preview's type, not the clicked value's widget.
                // MENU and FULLMENU use the exclusive toggle.
                if (widget == ProductFilterWidget.FilterWidgetType.MENU || widget == ProductFilterWidget.FilterWidgetType.FULLMENU) {
                    // MENU and FULLMENU values are exclusive
                    controller.toggleValueFilterExclusive(type, value)
                } else {
                    controller.toggleValueFilter(type, value)
                }
            }
        })
        val filterValues: List<FilterValue>? = controller.getFilterValues(type)
        // The full value count, not the trimmed list, makes the last layout manager argument true
        // only when more than ten values exist.
        val valuesCount: Int = filterValues?.size ?: 0
        val layoutManager = MaxCountFlexboxLayoutManager(
            context, 3,
            type, (valuesCount > MAX_PREVIEW_FILTERS)
        )
        layoutManager.setFlexDirection(FlexDirection.ROW)
        layoutManager.setJustifyContent(JustifyContent.FLEX_START)
        // The callback needs the full value list to compare against the number of items that
        // actually fit.
        layoutManager.mCallback =
            createLayoutCompleteCallback(
                type,
                filterPreviewAdapter,
                filterValues
            )
        filtersRecyclerView.setHasFixedSize(true)
        filtersRecyclerView.setNestedScrollingEnabled(false)
        filtersRecyclerView.setLayoutManager(layoutManager)
        filtersRecyclerView.setAdapter(filterPreviewAdapter)
    }

    private fun createLayoutCompleteCallback(
        filterType: String?,
        filterPreviewAdapter: FilterPreviewItemsAdapter,
        filterValuesList: List<FilterValue>?
    ): MaxCountFlexboxLayoutManager.OnLayoutCompleteCallback {
        return object : MaxCountFlexboxLayoutManager.OnLayoutCompleteCallback {
            override fun onLayoutComplete(filterTypeEvent: String) {
                // The callback ignores layout reports for any other filter type.
                if (filterType != filterTypeEvent) {
                    return
                }

                // With no items or no values, there is nothing to compare and visibility is left
                // as it is.
                if (filterPreviewAdapter.getItemCount() == 0 ||
                    filterValuesList == null ||
                    filterValuesList.isEmpty()
                ) return

                val layoutManager =
                    filtersRecyclerView.layoutManager as? MaxCountFlexboxLayoutManager ?: return

                val showedItemsCount: Int = layoutManager.showedItemsCount
                // totalCount is the full list size, so with 12 values at most 10 can show, 10 <
                // 12, and "show all" stays visible. With 4 values and 4 shown, it is hidden.
                val totalCount = filterValuesList.size

                val allItemsView = showAllFilterItems
                if (allItemsView != null) {
                    if (showedItemsCount >= totalCount) {
                        // A change is posted only when the visibility would actually change, so
                        // repeated layout passes do not queue more posts. Posting also moves the
                        // change out of the current layout pass.
                        if (allItemsView.visibility != View.GONE) {
                            allItemsView.post {
                                allItemsView.setVisibility(View.GONE)
                                if (filterController != null) {
                                    // The stored flag is what createBaseFiltersList reads as the
                                    // starting visibility the next time it runs.
                                    filterController!!.setFilterVisibility(filterTypeEvent, false)
                                }

                                // A relayout is requested for both views so the title row takes up
                                // or gives back the space.
                                allItemsView.requestLayout()
                                filterPreviewName.requestLayout()
                            }
                        }
                    } else if (showedItemsCount < totalCount) {
                        if (allItemsView.visibility != View.VISIBLE) {
                            allItemsView.post {
                                allItemsView.setVisibility(View.VISIBLE)
                                if (filterController != null) {
                                    filterController!!.setFilterVisibility(filterTypeEvent, true)
                                }

                                allItemsView.requestLayout()
                                filterPreviewName.requestLayout()
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * A null widget or label clears the title.
     */
    fun updateFilterName() {
        filterPreviewName.text = filterWidget?.label
    }

    fun getTitleText(): String? {
        return filterWidget?.label
    }

    /**
     * The type and widget are stored, and the title is updated, even when no controller is set
     * yet. Subclasses may override this.
     */
    open fun setFilterWidget(filterWidget: ProductFilterWidget?, type: String) {
        this.filterType = type
        this.filterWidget = filterWidget
        updateFilterName()
        val controller = filterController ?: return
        val filterValues: List<FilterValue> =
            controller.getFilterValuesSimple(type, MAX_PREVIEW_FILTERS)
        createBaseFiltersList(filterValues, filterWidget, type)
        setSelectedCount(controller.getFilterSelectedCountUpdated(type))
    }

    fun initFilterController(filterController: FilterController) {
        this.filterController = filterController
    }

    companion object {

        /**
         * This limits both the values fetched for the preview and the list given to the adapter.
         */
        private const val MAX_PREVIEW_FILTERS = 10
    }
}
