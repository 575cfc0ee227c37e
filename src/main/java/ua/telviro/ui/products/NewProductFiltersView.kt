/*
 * Hosts the product filter screen, which toggles between a list of filter previews and a details
 * pane for one filter type. startFiltering registers the view on the event bus, shows a progress
 * spinner, asks the controller for the available filters and saves the controller's state. The
 * controller's completion event then builds the previews and shows the list. Edits made in a
 * details pane reach the controller through FilterDialogResultListener, and the controller's
 * change events rebuild the previews. Done, back and request errors all end in onDoneClicked, and
 * every bus handler ignores events from other controllers or when the host fragment is gone or
 * hidden.
 */
package ua.telviro.ui.products

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.squareup.otto.Subscribe

import java.lang.ref.WeakReference

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.analytics.MKAnalyticsHelper
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.products.filter.controller.FilterValue
import ua.telviro.ui.products.filter.controller.ProductFilterWidget
import ua.telviro.ui.products.filter.controller.ProductFilterWidget.FilterWidgetType
import ua.telviro.ui.products.filter.view.FilterPreviewLayout
import ua.telviro.ui.products.filter.view.dialog.FilterAdapter
import ua.telviro.ui.products.filter.view.dialog.FilterAdapter.OnBind
import ua.telviro.ui.products.filter.view.dialog.FilterDialog
import ua.telviro.ui.products.filter.view.dialog.FilterDialog.OnResultListener
import ua.telviro.ui.products.filter.view.dialog.InterfaceDialogView
import ua.telviro.ui.tools.BindableRecyclerAdapter
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.BetterViewAnimator
import ua.telviro.ui.view.ErrorView
import ua.telviro.ui.view.MKButton
import ua.telviro.ui.view.ProgressView
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.DeviceUtils
import ua.telviro.utils.ResourcesUtils

/**
 * Uses BetterViewAnimator to swap between the product_filters_content child and the
 * filter_details_content child with setDisplayedChildId. It is also the click listener for every
 * preview row it inflates, through onClick.
 */
class NewProductFiltersView : BetterViewAnimator, View.OnClickListener {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    @Inject
    lateinit var filterController: FilterController
    /**
     * Held weakly and read only by isFragmentNotVisible. Once the reference is cleared or the
     * fragment is hidden, every bus handler, preview click and clear-button update does nothing.
     */
    @Inject
    lateinit var baseFragment: WeakReference<BaseFragment>

    private lateinit var listFilters: ScrollView
    private lateinit var progressView: ProgressView
    private lateinit var buttonDoneLayout: View
    private lateinit var filterPreviewContainer: LinearLayout
    private lateinit var filtersClearBtn: View
    private lateinit var button: MKButton
    private lateinit var filterDetailsContentLayout: FrameLayout
    private lateinit var toggleList: RecyclerView

    /**
     * Is non-null exactly while a details pane is open. onClick refuses to open a second pane
     * while it is set, and destroyFilterDetails uses it to tell whether there was anything to
     * close.
     */
    private var filterDetailsContent: InterfaceDialogView? = null
    /**
     * Type key of the open details pane, cleared together with filterDetailsContent.
     */
    private var filterDetailsType: String? = null
    /**
     * Is true from startFiltering until onDoneClicked, so that onAttachedToWindow registers on the
     * bus again only while a filtering session is active.
     */
    private var listening = false

    private lateinit var orderLayout: View
    private lateinit var sortPopularity: View
    private lateinit var sortPriceAsc: View
    private lateinit var sortPriceDesc: View
    private lateinit var columnsLayout: View
    private lateinit var columnOne: View
    private lateinit var columnTwo: View
    private lateinit var columnThree: View
    private lateinit var back: View
    private lateinit var toggleFilterAdapter: BindableRecyclerAdapter<ProductFilterWidget>

    companion object {
        // The search box appears only when a plain filter has more values than this. For example,
        // 16 values show search and 15 do not.
        private const val MIN_FILTERS_COUNT_WITH_SEARCH = 15
        val FRAGMENT_TAG: String = NewProductFiltersView::class.java.simpleName
    }

    constructor(context: Context) : super(context, null) {
        View.inflate(context, R.layout.new_product_filters_view, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.new_product_filters_view, this)
    }

    /**
     * The order matters here. Views must be found before listeners are attached, and injection
     * must fill filterController before startFiltering uses it. The toggle adapter must exist
     * before any event can reach updateFilterView.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        MKAnalyticsHelper.createTagDataRecorder(this).setRecord(MKAnalytics.get().createScreen("NewProductFiltersView"))
        initViews()

        setClickListeners()

        ViewScope.viewScope(context)?.inject(this)

        this.toggleList.layoutManager = LinearLayoutManager(context)
        this.toggleFilterAdapter = BindableRecyclerAdapter(R.layout.filter_toogle_item)
        this.toggleList.adapter = toggleFilterAdapter

        AnalyticsUtils.getHelper().setCurrentScreen(BaseActivity.get(context), "NewProductFiltersView", "NewProductFiltersView")
        MKAnalytics.get().openScreen(this)

        startFiltering()
    }

    private fun initViews() {
        listFilters = findViewById(R.id.filters_scroll_layout)
        progressView = findViewById(R.id.progress_view)
        buttonDoneLayout = findViewById(R.id.layout_done)
        filterPreviewContainer = findViewById(R.id.filter_preview_layout_container)
        button = findViewById(R.id.button_done)
        filtersClearBtn = findViewById(R.id.filters_title_clean)
        filterDetailsContentLayout = findViewById(R.id.filter_details_content)

        toggleList = findViewById(R.id.toogle_list)

        orderLayout = findViewById(R.id.filters_order_layout)
        sortPopularity = findViewById(R.id.filters_sort_popularity)
        sortPriceAsc = findViewById(R.id.filters_sort_price_asc)
        sortPriceDesc = findViewById(R.id.filters_sort_price_desc)

        columnsLayout = findViewById(R.id.filters_view_columns_count_layout)
        columnOne = findViewById(R.id.filters_view_columns_btn_one)
        columnTwo = findViewById(R.id.filters_view_columns_btn_two)
        columnThree = findViewById(R.id.filters_view_columns_btn_three)

        back = findViewById(R.id.back)
    }

    private fun setClickListeners() {
        button.setOnClickListener { onDoneClicked() }
        filtersClearBtn.setOnClickListener { onClearAllFiltersClicked() }
        sortPopularity.setOnClickListener { onSortPopularityClicked() }
        sortPriceAsc.setOnClickListener { onSortPriceAscClicked() }
        sortPriceDesc.setOnClickListener { onSortPriceDescClicked() }

        columnOne.setOnClickListener { onColumnOneClicked() }
        columnTwo.setOnClickListener { onColumnTwoClicked() }
        columnThree.setOnClickListener { onColumnThreeClicked() }

        back.setOnClickListener { onBackClicked() }
    }

    private fun onClearAllFiltersClicked() {
        // Clears through the controller only. The preview list is rebuilt when the controller's
        // change event arrives in onFiltersChanged.
        filterController.reset(false)
    }

    /**
     * Unregistering before the done event is posted and before notifyWorld runs means this view
     * receives none of the events those calls produce. The done event carries the controller and
     * its isChangedFilters result.
     */
    private fun onDoneClicked() {
        EventBus.unregisterSafely(this)
        listening = false
        EventBus.post(FilterController.FiltersDoneEvent(filterController, filterController.isChangedFilters()))
        filterController.notifyWorld(true)

        // Empties the preview list and hides the clear button, so a later startFiltering starts
        // from an empty list under the progress spinner.
        clearFilterView()

        UiUtils.hide(this@NewProductFiltersView)
    }

    private fun clearFilterView() {
        filterPreviewContainer.removeAllViews()
        UiUtils.setVisible(false, filtersClearBtn)
    }

    private fun onSortPopularityClicked() {
        filterController.setOrder(FilterController.Order.POPULARITY, false)
    }

    private fun onSortPriceAscClicked() {
        filterController.setOrder(FilterController.Order.ASC, false)
    }

    private fun onSortPriceDescClicked() {
        filterController.setOrder(FilterController.Order.DESC, false)
    }

    /**
     * Each column handler stores the count in the controller and activates only its own button.
     * This must match the mapping in updateFilterView, which rebuilds the same state from
     * currentColumnCount.
     */
    private fun onColumnOneClicked() {
        filterController.setCurrentColumnCount(1)
        columnOne.isActivated = true
        columnTwo.isActivated = false
        columnThree.isActivated = false
        updateClearFilterView()
    }

    private fun onColumnTwoClicked() {
        filterController.setCurrentColumnCount(2)
        columnOne.isActivated = false
        columnTwo.isActivated = true
        columnThree.isActivated = false
        updateClearFilterView()
    }

    private fun onColumnThreeClicked() {
        filterController.setCurrentColumnCount(3)
        columnOne.isActivated = false
        columnTwo.isActivated = false
        columnThree.isActivated = true
        updateClearFilterView()
    }

    /**
     * Closes an open details pane if there is one; the screen itself is left only when no pane was
     * open.
     */
    private fun onBackClicked() {
        exitAndSave(false)
    }

    @SuppressWarnings("unused")
    @Subscribe
    fun onFiltersChanged(event: FilterController.FiltersChangedEvent?) {
        if (event != null && event.isMy(filterController) && !isFragmentNotVisible()) {
            this.updateFilterView()
            this.updateClearFilterView()
            filterController.updateAvailableFilter()
        }
    }

    /**
     * Returns true when the fragment reference has been cleared or the fragment is hidden.
     */
    private fun isFragmentNotVisible(): Boolean {
        val fragmentRoot = baseFragment.get()
        val fragmentIsNotVisible = fragmentRoot == null || fragmentRoot.isHidden
        return fragmentIsNotVisible
    }


    @SuppressWarnings("unused")
    fun onResetClicked() {
        filterController.reset(false)
    }

    @SuppressWarnings("unused")
    @Subscribe
    fun onCompleteUpdateProductFilterEvent(event: FilterController.OnCompleteUpdateProductFilter?) {
        if (event != null && event.isMy(filterController) && !isFragmentNotVisible()) {
            filterDetailsContent?.setProductCount(filterController.filteredProductCount.toInt())
            onLoadFilter()
        }
    }

    /**
     * Reverses the hiding done in startFiltering: the progress spinner goes away, and the list and
     * the done button appear.
     */
    private fun onLoadFilter() {
        this.updateFilterView()
        this.updateClearFilterView()
        UiUtils.hide(progressView)
        UiUtils.show(listFilters)
        UiUtils.show(buttonDoneLayout)
    }


    @SuppressWarnings("unused")
    @Subscribe
    fun onRequestProductsError(event: FilterController.RequestProductListErrorEvent?) {
        if (event != null && event.isMy(filterController) && !isFragmentNotVisible()) {
            // A failed product request closes the screen even when a details pane is open: forcing
            // tears the pane down and still exits.
            exitAndSave(true)
        }
    }

    /**
     * Is public so it can be called again after onDoneClicked has hidden the view. Registering on
     * the bus before requestFilters ensures that the completion event from the request can reach
     * this view. The column row is shown only on non-tablet devices where the controller allows
     * column changes.
     */
    fun startFiltering() {
        EventBus.register(this)
        listening = true

        UiUtils.hide(orderLayout)

        UiUtils.show(progressView)
        UiUtils.hide(listFilters)
        UiUtils.hide(buttonDoneLayout)

        UiUtils.setVisible(!DeviceUtils.isTablet(context) && filterController.canChangeColumnCount(), columnsLayout)
        this.requestFilters()
        filterController.saveState()
    }

    private fun requestFilters() {
        filterController.updateAvailableFilter()
    }

    /**
     * Rebuilds the whole preview list from scratch on each call. If the controller has no
     * available types, the container stays empty and the toggle, sort and column state is left as
     * it was.
     */
    private fun updateFilterView() {
        filterPreviewContainer.removeAllViews()

        val types = filterController.getAvailableFilterTypes()
        if (types == null) {
            return
        }

        for (type in types) {
            if ("promo" == type) {
                continue
            }
            updateFilterViewByView(type)
        }

        // Replaces the toggle rows with the controller's current toggle filters.
        toggleFilterAdapter.replaceWith(filterController.toogleFilters)

        sortPopularity.isActivated = false
        sortPriceAsc.isActivated = false
        sortPriceDesc.isActivated = false

        when (filterController.getOrder()) {
            FilterController.Order.POPULARITY -> sortPopularity.isActivated = true
            FilterController.Order.ASC -> sortPriceAsc.isActivated = true
            FilterController.Order.DESC -> sortPriceDesc.isActivated = true
        }

        UiUtils.setVisible(!DeviceUtils.isTablet(context) && filterController.canChangeColumnCount(), columnsLayout)

        columnOne.isActivated = false
        columnTwo.isActivated = false
        columnThree.isActivated = false

        // Any count other than 1 or 3, including 0 or 4, activates the two-column button. For
        // example, currentColumnCount 5 leaves only columnTwo activated.
        when (filterController.currentColumnCount) {
            1 -> columnOne.isActivated = true
            3 -> columnThree.isActivated = true
            else -> columnTwo.isActivated = true
        }
    }

    /**
     * Adds nothing for a type the controller lacks, for a widget that is missing or has no widget
     * kind, or for one marked INVISIBLE_FILTER. The row is inflated with attachToRoot false so
     * that it takes the container's layout params, and is added explicitly after it is configured.
     */
    private fun updateFilterViewByView(type: String) {

        if (!filterController.hasFilterByType(type)) return

        val filterWidget = filterController.getFilterWidgetByType(type)
        if (filterWidget == null || filterWidget.widget == null || filterWidget.widget === FilterWidgetType.INVISIBLE_FILTER) {
            return
        }

        val layout = inflater.inflate(R.layout.product_new_filters_preview_layout, this.filterPreviewContainer, false) as FilterPreviewLayout
        layout.setFilterWidget(filterWidget, type)
        layout.setDetailsText(filterController.getFilterValuesSummary(type))
        layout.setSelectedCount(filterController.getFilterSelectedCount(type))
        layout.setOnClickListener(this)

        filterPreviewContainer.addView(layout)
    }


    /**
     * Replaces any previous pane content with a freshly inflated layout. That layout's root must
     * implement InterfaceDialogView, or the cast throws ClassCastException. The pane starts with
     * the controller's current filtered count, and a binder is installed only when one is given.
     */
    private fun createFilterDetails(widget: ProductFilterWidget, layout: Int, onResultListener: OnResultListener, binder: OnBind?) {
        val view = inflater.inflate(layout, this.filterDetailsContentLayout, false)
        MKAnalyticsHelper.createTagDataRecorder(view).setRecord(MKAnalytics.get().createScreen("NewProductFiltersView_" + widget.name))

        filterDetailsContentLayout.removeAllViews()
        filterDetailsContentLayout.addView(view)

        filterDetailsContent = view as InterfaceDialogView

        filterDetailsContent?.setOnResult(onResultListener)
        filterDetailsContent?.setProductCount(filterController.filteredProductCount.toInt())
        binder?.let { filterDetailsContent?.setBind(it) }

        MKAnalytics.get().openScreen(view)
    }

    @Subscribe
    fun onRetry(event: ErrorView.RetryClickedEvent) {
        if (event.isAnotherContext(context) || isFragmentNotVisible()) {
            return
        }

        setDisplayedChildId(R.id.product_filters_content)
    }


    /**
     * Returns true only if a pane was open and has been torn down. The pane gets onCancel before
     * its reference is dropped. With done true, the call goes on to close the whole screen through
     * onDoneClicked. With done false, the list's analytics screen is restored.
     */
    fun destroyFilterDetails(done: Boolean): Boolean {
        if (filterDetailsContent != null) {
            filterDetailsContent?.onCancel()
            filterDetailsContent = null

            filterDetailsType = null

            setDisplayedChildId(R.id.product_filters_content)
            filterDetailsContentLayout.removeAllViews()

            if (!done) {
                MKAnalytics.get().openScreen(this)
                AnalyticsUtils.getHelper().setCurrentScreen(BaseActivity.get(context), "NewProductFiltersView", "NewProductFiltersView")
            } else {
                onDoneClicked()
            }

            return true
        }

        return false
    }

    /**
     * Returns true when the screen was already hidden or has now been closed, and false when only
     * a details pane was closed. For example, with a pane open and force false, the pane closes
     * and the call returns false. With force true, the pane closes and the screen exits as well.
     */
    fun exitAndSave(force: Boolean): Boolean {
        if (!UiUtils.visible(this)) return true
        if (!destroyFilterDetails(false) || force) {
            onDoneClicked()
            return true
        }
        return false
    }

    /**
     * Mirrors every visibility change onto the preview container.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        filterPreviewContainer.visibility = visibility
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A view detached while filtering listens again when it is attached.
        if (listening) EventBus.register(this)
    }

    /**
     * Leaves listening untouched, so that a view reattached in mid-session registers again.
     */
    override fun onDetachedFromWindow() {
        EventBus.unregisterSafely(this)
        super.onDetachedFromWindow()
    }

    /**
     * Acts only on preview rows, and only when no pane is already open and the fragment is
     * visible. Each branch creates the pane first and then configures it through
     * filterDetailsContent.
     */
    override fun onClick(view: View) {
        if (view is FilterPreviewLayout && filterDetailsContent == null && !isFragmentNotVisible()) {
            val filterWidget = view.filterWidget
            if (filterWidget == null) {
                return
            }
            filterDetailsType = view.filterType
            // Assigned only in the MENU branch and the default branch; the color and size branches
            // fetch their values inline.
            val filterValues: List<FilterValue>?

            when (filterWidget.widget) {
                FilterWidgetType.COLOR_PICKER -> {
                    if (filterDetailsType != null) {
                        filterDetailsType?.let {
                            createFilterDetails(filterWidget, R.layout.dialog_new_filter, FilterDialogResultListener(it), ColorFilterAdapterOnBind())
                        }
                    }

                    filterDetailsContent?.setTitle(context.getString(R.string.colors))
                    filterDetailsContent?.showSearch(false)
                    filterDetailsContent?.setFilters(filterController.getFilterValues(filterDetailsType), true, false)
                }
                FilterWidgetType.SIZE_PICKER -> {
                    if (filterDetailsType != null) {
                        filterDetailsType?.let {
                            createFilterDetails(filterWidget, R.layout.dialog_new_filter_size, FilterDialogResultListener(it), null)
                        }
                    }

                    filterDetailsContent?.setTitle(context.getString(R.string.sizes))
                    filterDetailsContent?.showSearch(false)
                    filterDetailsContent?.setFilters(filterController.getFilterValues(filterDetailsType), true, false)
                }
                // MENU filters get a short list and call setFilters with flags that differ from
                // those of the other branches.
                FilterWidgetType.MENU -> {
                    // show short list
                    filterValues = filterController.getFilterValues(filterDetailsType)

                    if (filterDetailsType != null) {
                        filterDetailsType?.let {
                            createFilterDetails(filterWidget, R.layout.dialog_new_filter, FilterDialogResultListener(it), null)
                        }
                    }

                    filterDetailsContent?.setTitle(view.titleText)
                    filterDetailsContent?.showSearch(false)
                    filterDetailsContent?.showShortList(true)
                    filterDetailsContent?.setFilters(filterValues, false, true)
                }
                else -> {
                    filterValues = filterController.getFilterValues(filterDetailsType)

                    if (filterDetailsType != null) {
                        filterDetailsType?.let {
                            createFilterDetails(filterWidget, R.layout.dialog_new_filter, FilterDialogResultListener(it), null)
                        }
                    }

                    filterDetailsContent?.setTitle(view.titleText)
                    // This is the only branch whose search box depends on
                    // MIN_FILTERS_COUNT_WITH_SEARCH.
                    filterDetailsContent?.showSearch(filterValues != null && filterValues.size > MIN_FILTERS_COUNT_WITH_SEARCH)
                    filterDetailsContent?.setFilters(filterValues, true, false)
                }
            }
            AnalyticsUtils.getHelper().setCurrentScreen(BaseActivity.get(context), "NewProductFiltersView_" + filterWidget.name, "NewProductFiltersView")
            // Switches to the details child only after the pane is fully configured.
            setDisplayedChildId(R.id.filter_details_content)
        }
    }

    /**
     * Does nothing while the view is not shown or the fragment is hidden. The clear button is
     * shown when any non-default filter is applied, or when default filters are in effect.
     */
    private fun updateClearFilterView() {
        if (!isShown || isFragmentNotVisible()) return
        val visible = filterController.isFilteredIgnoreDefaults() || filterController.isFilteredDefaultFilters
        UiUtils.setVisible(visible, filtersClearBtn)
    }

    /**
     * Draws a color swatch beside each value, where additional holds a color integer written as a
     * decimal string. A null value gets the multicolored icon, a value equal to the
     * filter_whitecolor resource gets the white icon, and any other value tints the plain icon.
     * For example, "-65536" parses to 0xFFFF0000, which is opaque red. A non-numeric string makes
     * parseInt throw NumberFormatException.
     */
    class ColorFilterAdapterOnBind : FilterAdapter.OnBind {
        override fun bind(holder: FilterAdapter.ViewHolder, filterValue: FilterValue) {
            val context = holder?.text?.context ?: return

            val drawable: Drawable?
            if (filterValue?.additional == null) {
                drawable = ResourcesUtils.getDrawable(context, R.drawable.f_varicoloured)
            } else {
                if (Integer.parseInt(filterValue.additional!!) == ResourcesUtils.getColor(context, R.color.filter_whitecolor)) {
                    drawable = ResourcesUtils.getDrawable(context, R.drawable.f_whitecoluored)
                } else {
                    drawable = ResourcesUtils.getDrawable(context, R.drawable.f_coloured)

                    val color = Integer.parseInt(filterValue.additional!!)
                    // mutate() gives this drawable its own state, so tinting one row does not
                    // recolor other drawables loaded from the same resource.
                    val mutate = drawable?.mutate()
                    if (mutate is ShapeDrawable) {
                        mutate.paint.color = color
                    } else if (mutate is GradientDrawable) {
                        mutate.setColor(color)
                    } else if (mutate is ColorDrawable) {
                        mutate.color = color
                    }
                }

            }
            // setCompoundDrawables uses the drawable's own bounds, so they are set explicitly here
            // to a 12dp square with 5dp of padding to the text.
            val swatchSizePx = DeviceUtils.dpToPx(context, 12)
            val swatchPaddingPx = DeviceUtils.dpToPx(context, 5)
            drawable?.setBounds(0, 0, swatchSizePx, swatchSizePx)
            holder.text?.setCompoundDrawables(drawable, null, null, null)
            holder.text?.compoundDrawablePadding = swatchPaddingPx
        }
    }

    /**
     * Tied to one filter type key. Value updates go to the controller under that key, and a
     * dismiss request closes the pane. With done true, that dismiss also closes the whole screen.
     */
    inner class FilterDialogResultListener(private val type: String) : FilterDialog.OnResultListener() {
        override fun updateFilters(filters: List<FilterValue>?) {
            this@NewProductFiltersView.filterController.updateFilterValues(type, filters)
        }

        override fun onRequestDismiss(done: Boolean) {
            this@NewProductFiltersView.destroyFilterDetails(done)
        }
    }
}
