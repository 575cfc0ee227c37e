/*
 * Runs a product filter screen that switches between a list of filter previews and a details panel
 * for one filter type, and it is driven by a FilterController and by bus events.
 * initFilterController attaches the controller and calls startFiltering, which registers on the
 * EventBus, shows progress and asks the controller for available filters. When
 * OnCompleteUpdateProductFilter arrives for this controller, the list is rebuilt, the Done text
 * and clear button are refreshed, and any open category panel gets fresh values. Tapping a preview
 * row opens a details panel chosen by widget type, whose results flow back to the controller
 * through FilterDialogResultListener. Done, back or a product-list error unregisters from the bus,
 * posts FiltersDoneEvent and hides the view.
 */
package ua.telviro.ui.products.filter.updated

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.otto.Subscribe
import java.lang.ref.WeakReference
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.analytics.MKAnalyticsHelper
import ua.telviro.data.config.ConfigController
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.products.ViewScope
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.products.filter.controller.FilterValue
import ua.telviro.ui.products.filter.controller.ProductFilterWidget
import ua.telviro.ui.products.filter.updated.interfaces.IShowBottomProgress
import ua.telviro.ui.products.filter.updated.view.FiltersPreviewAdapterAdapter
import ua.telviro.ui.products.filter.updated.view.category.FilterDialogCategoryViewUpdated
import ua.telviro.ui.products.filter.updated.view.dialog.InterfaceDialogViewUpdated
import ua.telviro.ui.products.filter.updated.view.preview.FilterPreviewLayoutUpdated
import ua.telviro.ui.products.filter.updated.view.preview.price.FilterPricePreviewLayoutUpdated
import ua.telviro.ui.products.filter.view.dialog.FilterAdapter
import ua.telviro.ui.products.filter.view.dialog.FilterDialog
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.BetterViewAnimator
import ua.telviro.ui.view.ErrorView
import ua.telviro.ui.view.MKButton
import ua.telviro.ui.view.ProgressView
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.DeviceUtils
import ua.telviro.utils.ResourcesUtils

/**
 * The animator shows either the product_filters_content child or the filter_details_content child,
 * selected by id. The view is its own OnClickListener so that preview rows can route taps into
 * onClick.
 */
class ProductFiltersViewUpdated(
    context: Context,
    attrs: AttributeSet?
) : BetterViewAnimator(context, attrs), View.OnClickListener {

    /**
     * Inflates detail panel layouts into filterDetailsContentLayout without attaching them at
     * inflate time.
     */
    private val inflater = LayoutInflater.from(context)

    private lateinit var progressView: ProgressView
    private lateinit var bottomProgress: View
    private lateinit var buttonDoneLayout: View
    private lateinit var filterPreviewContainer: RecyclerView
    private lateinit var filterPreviewHackEditText: EditText
    private lateinit var buttonDone: MKButton
    private lateinit var filtersClearBtn: View
    private lateinit var filterDetailsContentLayout: FrameLayout
    private lateinit var backButton: View

    /**
     * Non-null only while a details panel is open. onClick refuses to open a second panel while it
     * is set, and destroyFilterDetails returns false when it is null.
     */
    private var filterDetailsContent: InterfaceDialogViewUpdated? = null
    /**
     * Filter type of the panel being opened. It is captured by FilterDialogResultListener at
     * creation, so later changes do not redirect that listener.
     */
    private var filterDetailsType: String? = null

    /**
     * Filled by injection in onFinishInflate. A cleared reference counts as hidden in
     * isFragmentNotVisible, so every guarded handler then ignores events.
     */
    @Inject
    lateinit var baseFragment: WeakReference<BaseFragment>

    @Inject
    lateinit var configController: ConfigController

    /**
     * Set through initFilterController; most handlers and actions silently do nothing while it is
     * null.
     */
    var filterController: FilterController? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Created lazily by the first updateFilterView that finds available types, together with
     * linearLayoutManager.
     */
    private var filtersPreviewAdapter: FiltersPreviewAdapterAdapter? = null
    /**
     * Pixel top of the selected preview row, reused as the scroll offset so the row lands back at
     * the same height after the list is rebuilt.
     */
    private var offset = 0
    /**
     * Filter type to keep in view after a rebuild. It is cleared by clear-all and by
     * RemoveFilterType, and a null value disables the scroll restore.
     */
    private var selectedFilterType: String? = null

    init {
        // The layout is attached to this view in the constructor, so its children already exist
        // when onFinishInflate looks them up.
        View.inflate(context, R.layout.updated_product_filters_view, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        selectedFilterType = null

        val tagDataRecorder = MKAnalyticsHelper.createTagDataRecorder(this)
        tagDataRecorder.setRecord(MKAnalytics.get().createScreen(FRAGMENT_TAG))

        // The views must be bound before injection and before any bus handler runs, because these
        // handlers touch the lateinit fields.
        initViews()
        // Injection supplies baseFragment and configController; initFilterController reads
        // configController, so it cannot run before this point.
        ViewScope.viewScope(context)?.inject(this)

        // Clears any text transformation on the hidden edit text, which only serves as the target
        // for IME options from HackButtonImeFilter.
        filterPreviewHackEditText.transformationMethod = null

        filterPreviewContainer.isFocusable = false // disable focus of preview rv

        // Reports the list screen to analytics; destroyFilterDetails repeats these two calls when
        // returning from a details panel.
        AnalyticsUtils.getHelper().setCurrentScreen(BaseActivity.get(context), FRAGMENT_TAG, FRAGMENT_TAG)
        MKAnalytics.get().openScreen(this)
    }

    private fun initViews() {
        progressView = findViewById<ProgressView>(R.id.progress_view)
        bottomProgress = findViewById<View>(R.id.bottom_progress)
        buttonDoneLayout = findViewById<View>(R.id.layout_done)
        filterPreviewContainer = findViewById<RecyclerView>(R.id.filter_preview_layout_container)
        filterPreviewHackEditText = findViewById<EditText>(R.id.filter_preview_hack_edit_text)
        buttonDone = findViewById<MKButton>(R.id.button_done)
        filtersClearBtn = findViewById<View>(R.id.filters_title_clean)
        filterDetailsContentLayout = findViewById<FrameLayout>(R.id.filter_details_content)
        backButton = findViewById<View>(R.id.back)

        buttonDone.setOnClickListener { onDoneClicked() }
        backButton.setOnClickListener { onBackClicked() }
        filtersClearBtn.setOnClickListener { onClearAllFiltersClicked() }
    }

    // True when the host fragment is gone or hidden
    private fun isFragmentNotVisible(): Boolean {
        // `!= false` treats both a collected fragment (null) and a hidden one (true) as not
        // visible; only a live, shown fragment yields false.
        return baseFragment.get()?.isHidden != false
    }

    private fun onBackClicked() {
        if (filterController != null) {
            // A non-forced exit first tries to close an open details panel, and only leaves the
            // screen when no panel was open.
            exitAndSave(false)
        }
    }

    private fun onClearAllFiltersClicked() {
        // Tells the price preview layout over the bus to clear its price filter, because reset on
        // the controller is a separate call.
        EventBus.postToUi(FilterPricePreviewLayoutUpdated.ClearPriceFilter())
        selectedFilterType = null
        // Jumps back to the header, since the cleared selection means there is no row to restore.
        filterPreviewContainer.scrollToPosition(0)
        filterController?.reset(false)
    }

    private fun scrollToSelectedFilter(filterTypesHasValue: List<String>) {
        val selectedFilterType = selectedFilterType ?: return
        val filterList: List<String> = createFilterListWithoutPromo(filterTypesHasValue)
        // The list is filtered the same way as the adapter content, so indexes match adapter rows.
        // If the type is missing, indexOf gives -1, which scrolls to position 0.
        val indexOfSelectedFilterType = filterList.indexOf(selectedFilterType)
        // Example: with types [brand, size] and size selected, the index is 1, so the scroll goes
        // to position 2 with the saved offset, because the header adapter takes position 0.
        linearLayoutManager?.scrollToPositionWithOffset(indexOfSelectedFilterType + 1, offset) // +1 as position here doesn't contain header item
    }

    /**
     * Rebuilds the list and the clear button first, then swaps the progress indicators for the
     * list and Done button.
     */
    private fun onLoadFilter() {
        updateFilterView()
        updateClearFilterView()

        UiUtils.hide(progressView)
        UiUtils.hide(bottomProgress)

        UiUtils.show(filterPreviewContainer)
        UiUtils.show(buttonDoneLayout)
    }

    private fun requestFilters() {
        filterController?.updateAvailableFilter()
    }

    /**
     * Runs once per view, from the first updateFilterView with available types; later rebuilds
     * only replace the adapter's data.
     */
    private fun setupFilterPreviewAdapter(controller: FilterController) {
        linearLayoutManager = LinearLayoutManager(context)
        filtersPreviewAdapter = FiltersPreviewAdapterAdapter(controller, context)

        filterPreviewContainer.layoutManager = linearLayoutManager
        // Nested scrolling is turned off for the preview list.
        filterPreviewContainer.isNestedScrollingEnabled = false
        // PreviewScrollListener overrides nothing, so this listener has no effect.
        filterPreviewContainer.addOnScrollListener(PreviewScrollListener())

        // Preview rows send their clicks to onClick, which only reacts to
        // FilterPreviewLayoutUpdated views.
        filtersPreviewAdapter?.addIClickFilterListener { onClick(it) }
        // Lets the preview adapter show the bottom progress bar; onLoadFilter hides it again on
        // the next completed update.
        filtersPreviewAdapter?.addShowBottomProgress(object : IShowBottomProgress {
            override fun show() {
                UiUtils.show(bottomProgress)
            }
        })

        val adapter = createFiltersAdapter(controller)
        filterPreviewContainer.adapter = adapter
    }

    private fun createFiltersAdapter(controller: FilterController): ConcatAdapter {
        // Tablets and controllers that cannot change column count get header plus previews.
        // Otherwise a footer is appended whose callback refreshes the clear button.
        return if (DeviceUtils.isTablet(context) || !controller.canChangeColumnCount()) {
            ConcatAdapter(
                ProductFiltersHeaderAdapter(controller),
                filtersPreviewAdapter
            )

        } else {
            ConcatAdapter(
                ProductFiltersHeaderAdapter(controller),
                filtersPreviewAdapter,
                ProductFiltersFooterAdapter(filterController, object : ClearFilterCallback {
                    override fun clearFilterView() {
                        this@ProductFiltersViewUpdated.updateClearFilterView()
                    }
                })
            )
        }
    }

    @Subscribe
    fun onRetry(event: ErrorView.RetryClickedEvent) {
        // Retries from another context or while the fragment is hidden are ignored; otherwise the
        // filter list child is shown again.
        if (event.isAnotherContext(context) || isFragmentNotVisible()) {
            return
        }
        setDisplayedChildId(R.id.product_filters_content)
    }

    @Subscribe
    fun onRequestProductsError(event: FilterController.RequestProductListErrorEvent?) {
        if (event == null || !event.isMy(filterController) || isFragmentNotVisible() || filterController == null) {
            return
        }
        // Forces the exit, which skips closing an open details panel and leaves the screen
        // straight away.
        exitAndSave(true)
    }

    /**
     * Copies the IME option id carried by the event onto the hidden edit text when the payload is
     * non-null.
     */
    @Subscribe
    fun onHackButtonImeFilter(event: FilterPricePreviewLayoutUpdated.HackButtonImeFilter) {
        (event.get() as Int?)?.let { id ->
            filterPreviewHackEditText.imeOptions = id
        }

    }

    @Subscribe
    fun onCompleteUpdateProductFilterEvent(event: FilterController.OnCompleteUpdateProductFilter?) {
        // Ignores events that belong to another controller, and events that arrive while the
        // fragment is hidden.
        if (event == null || !event.isMy(filterController) || isFragmentNotVisible()) {
            return
        }

        val controller = filterController ?: return

        // Keeps the product count in an open details panel in step with the controller.
        filterDetailsContent?.setProductCount(controller.filteredProductCount.toInt())

        updateDoneButtonText(controller)
        onLoadFilter()

        // This step runs after onLoadFilter, so an open category panel is refreshed from the same
        // controller state as the list.
        updateFilterDetailsIfNeeded(controller)
    }

    @Subscribe
    fun onRemoveFilterType(event: RemoveFilterType?) {
        if (event == null || !event.isMy(filterController) || isFragmentNotVisible() || filterController == null) {
            return
        }
        // Drops the selection so the next rebuild does not scroll to a removed type.
        selectedFilterType = null
    }

    @Subscribe
    fun onSelectedFilterType(event: SelectedFilterType?) {
        if (event == null || !event.isMy(filterController) || isFragmentNotVisible() || filterController == null) {
            return
        }

        selectedFilterType = event.selectedFilter

        // The row is looked up by a tag equal to the filter type. If no attached row matches,
        // offset keeps its previous value.
        val foundView: View? = filterPreviewContainer.findViewWithTag(selectedFilterType)

        if (foundView == null) {
            return
        }

        offset = foundView.top
    }

    @Subscribe
    fun onFiltersChanged(event: FilterController.FiltersChangedEvent?) {
        if (event == null || !event.isMy(filterController) || isFragmentNotVisible()) {
            return
        }

        // Redraws from the controller's current state before asking it to recompute the available
        // filters.
        updateFilterView()

        updateClearFilterView()

        filterController?.updateAvailableFilter()
    }

    /**
     * This handler has no controller or visibility check. With a panel open it only closes the
     * panel; otherwise it behaves like the back button.
     */
    @Subscribe
    fun onOnBackPressedEvent(event: FilterController.OnBackPressedEvent?) {
        if (displayedChildId == R.id.filter_details_content) {
            destroyFilterDetails(false)
        } else {
            onBackClicked()
        }
    }

    /**
     * Shows the close text when nothing is filtered, and otherwise the filtered count. Example:
     * 120 products gives the count string with 120, while 9940 or more gives the max string.
     */
    private fun updateDoneButtonText(controller: FilterController) {
        val doneText: String = if (!controller.isFiltered()) {
            context.getString(R.string.close_filters)

        } else {
            val resultProductCount = controller.filteredProductCount

            if (resultProductCount >= 9940) { // too many products for an exact count
                context.getString(R.string.filters_accept_done_count_max)
            } else {
                context.getString(R.string.filters_accept_done_count, resultProductCount)
            }
        }

        buttonDone.text = doneText
    }

    /**
     * Only category panels expose a filter type through this cast. Other panel kinds get null and
     * are not refreshed here.
     */
    private fun updateFilterDetailsIfNeeded(controller: FilterController) {
        if (displayedChildId == R.id.filter_details_content) {
            val filterType = (filterDetailsContent as? FilterDialogCategoryViewUpdated)?.getFilterType()

            if (filterType != null) {
                filterDetailsContent?.setFilters(controller.getFilterValues(filterType), true, true)
            }
        }
    }

    private fun updateClearFilterView() {
        // Skipped while this view or the fragment is not shown, so a hidden screen keeps its last
        // button state.
        if (!isShown || isFragmentNotVisible()) return

        val controller: FilterController = filterController ?: return

        // The clear button shows when any non-default filter is set, or when default filters are
        // active.
        val filterViewIsVisible = controller.isFilteredIgnoreDefaults() || controller.isFilteredDefaultFilters

        UiUtils.setVisible(filterViewIsVisible, filtersClearBtn)
    }

    private fun updateFilterView() {
        val controller: FilterController = filterController ?: return

        // If the controller has no available types yet, nothing is built and the adapter stays
        // uncreated.
        val types: Collection<String> = controller.getAvailableFilterTypes() ?: return

        if (filtersPreviewAdapter == null) {
            setupFilterPreviewAdapter(controller)
        }

        val filterTypesHasValue: MutableList<String> = ArrayList()

        // A type is kept only if its widget exists, has at least one value, and is not
        // INVISIBLE_FILTER.
        for (type in types) {
            val widget: ProductFilterWidget? = controller.getFilterWidgetByType(type)
            if (widget != null) {
                val widgetValues: Collection<*>? = widget.values

                // Skip empty and invisible filters
                if ((widgetValues != null && widgetValues.isNotEmpty()) && (widget.widget != ProductFilterWidget.FilterWidgetType.INVISIBLE_FILTER)) {
                    filterTypesHasValue.add(type)
                }
            }
        }

        // Promo is removed before display, matching the list that scrollToSelectedFilter indexes.
        filtersPreviewAdapter?.replaceWith(createFilterListWithoutPromo(filterTypesHasValue))

        scrollToSelectedFilter(filterTypesHasValue)
    }

    override fun onClick(v: View?) {
        if (v !is FilterPreviewLayoutUpdated) return
        // Only one details panel at a time, and no panel while the host fragment is hidden.
        if (filterDetailsContent != null || isFragmentNotVisible()) return

        val filterWidget: ProductFilterWidget = v.filterWidget ?: return
        // Stored before the early returns below, so a skipped price tap still overwrites
        // filterDetailsType.
        filterDetailsType = v.filterType

        // A price range whose min and max are both non-zero opens no panel. Example: min 100 and
        // max 500 returns here, while min 0 and max 500 opens one.
        if (filterWidget.widget == ProductFilterWidget.FilterWidgetType.PRICE_RANGE &&
            (filterWidget.minPrice != 0 && filterWidget.maxPrice != 0)) return

        selectedFilterType = filterWidget.name
        // Remembers the row and its top so the list can restore this position after rebuilding.
        offset = v.top

        val controller: FilterController = filterController ?: return

        setupFilterDetails(filterWidget, v, controller.getFilterValues(filterDetailsType))

        // Applied after setup, because createFilterDetails has only just assigned
        // filterDetailsContent.
        filterDetailsContent?.setFilterType(filterDetailsType)

        AnalyticsUtils.getHelper().setCurrentScreen(
            BaseActivity.get(context),
            FRAGMENT_TAG + "_" + filterWidget.name,
            FRAGMENT_TAG
        )
        // Switches the animator to the panel only after the panel content is in place.
        setDisplayedChildId(R.id.filter_details_content)
    }

    /**
     * Replaces whatever the container held with the new layout. Only a view that implements
     * InterfaceDialogViewUpdated becomes filterDetailsContent; any other view is added but left
     * unconfigured.
     */
    private fun createFilterDetails(
        filterWidget: ProductFilterWidget,
        contentViewLayoutResId: Int,
        onResultListener: FilterDialog.OnResultListener?,
        onBind: FilterAdapter.OnBind?,
    ) {
        val filterDetailsContentView: View = inflater.inflate(
            contentViewLayoutResId,
            filterDetailsContentLayout, false
        )

        val tagDataRecorder = MKAnalyticsHelper.createTagDataRecorder(filterDetailsContentView)
        tagDataRecorder.setRecord(MKAnalytics.get().createScreen("${FRAGMENT_TAG}_${filterWidget.name}"))

        filterDetailsContentLayout.removeAllViews()
        filterDetailsContentLayout.addView(filterDetailsContentView)

        filterDetailsContent = if (filterDetailsContentView is InterfaceDialogViewUpdated)
            filterDetailsContentView
        else null

        filterDetailsContent?.let {
            onResultListener?.let { listener -> it.setOnResult(listener) }
            // Falls back to 0 when no controller is attached.
            it.setProductCount(filterController?.filteredProductCount?.toInt() ?: 0)
            onBind?.let { bind -> it.setBind(bind) }
        }

        MKAnalytics.get().openScreen(filterDetailsContentView)
    }

    /**
     * Picks the layout and configuration from the widget type; types not listed here go to
     * setupDefaultFilterDetails. Only colors get a custom binder, which draws swatches.
     */
    private fun setupFilterDetails(
        filterWidget: ProductFilterWidget,
        view: FilterPreviewLayoutUpdated,
        values: List<FilterValue>?,
    ) {

        when (filterWidget.widget) {
            ProductFilterWidget.FilterWidgetType.COLOR_PICKER -> {
                createFilterDetails(
                    filterWidget,
                    R.layout.dialog_new_filter_updated,
                    FilterDialogResultListener(filterDetailsType),
                    ColorFilterAdapterOnBind()
                )

                filterDetailsContent?.let {
                    it.setTitle(context.getString(R.string.colors))
                    it.showSearch(false)
                    it.setFilterController(filterController)
                    it.setWidget(filterWidget.widget)
                    it.setFilters(values, true, false)
                }
            }

            ProductFilterWidget.FilterWidgetType.SIZE_PICKER -> {
                createFilterDetails(
                    filterWidget,
                    R.layout.dialog_new_filter_size_updated,
                    FilterDialogResultListener(filterDetailsType),
                    null
                )

                filterDetailsContent?.let {
                    it.setTitle(context.getString(R.string.sizes))
                    it.showSearch(false)
                    it.setFilterController(filterController)
                    it.setWidget(filterWidget.widget)
                    it.setFilters(values, true, false)
                }
            }

            ProductFilterWidget.FilterWidgetType.MENU -> {
                createFilterDetails(
                    filterWidget,
                    R.layout.dialog_new_filter_updated,
                    FilterDialogResultListener(filterDetailsType),
                    null
                )

                filterDetailsContent?.let {
                    it.setTitle(view.getTitleText())
                    it.showSearch(false)
                    // Only the MENU panel asks for the short list.
                    it.showShortList(true)
                    it.setFilterController(filterController)
                    it.setWidget(filterWidget.widget)
                    it.setFilters(values, false, true)
                }
            }

            ProductFilterWidget.FilterWidgetType.FULLMENU -> {
                createFilterDetails(
                    filterWidget,
                    R.layout.dialog_new_filter_category_updated,
                    FilterDialogResultListener(filterDetailsType),
                    null
                )

                filterDetailsContent?.let {
                    it.setTitle(view.getTitleText())
                    it.showSearch(false)
                    it.setFilterController(filterController)
                    it.setWidget(filterWidget.widget)
                    it.setFilters(values, false, true)
                }
            }

            else -> {
                setupDefaultFilterDetails(filterWidget, view, values)
            }
        }
    }

    /**
     * Drops the literal "promo" type while keeping order; it is used both for display and for
     * scroll indexes so they agree.
     */
    private fun createFilterListWithoutPromo(filterTypesHasValue: Collection<String>): ArrayList<String> {
        return filterTypesHasValue.filterTo(ArrayList()) { it != "promo" }
    }

    inner class FilterDialogResultListener(
        private val type: String?,
    ) : FilterDialog.OnResultListener() {
        /**
         * A null type or null values are ignored. Otherwise the values are handed to the
         * controller for the type captured when the panel opened.
         */
        override fun updateFilters(filterValues: List<FilterValue>?) {
            if (type == null) return
            if (filterValues == null) return
            filterController?.updateFilterValues(type, filterValues)
        }

        /**
         * done=true closes the panel and then finishes the whole screen; false only returns to the
         * list.
         */
        override fun onRequestDismiss(done: Boolean) {
            destroyFilterDetails(done)
        }
    }

    fun onResetClicked() {
        filterController?.reset(false)
    }

    /**
     * Returns false when no panel is open, so that exitAndSave falls through to leaving the
     * screen. The panel gets onCancel before its reference is dropped.
     */
    fun destroyFilterDetails(done: Boolean): Boolean {
        if (filterDetailsContent == null) {
            return false
        }

        filterDetailsContent?.onCancel()
        filterDetailsContent = null
        filterDetailsType = null

        // Switches back to the list before emptying the container, so the details child is never
        // shown empty.
        setDisplayedChildId(R.id.product_filters_content)
        filterDetailsContentLayout.removeAllViews()

        if (done) {
            onDoneClicked()
        } else {
            // Re-reports the list screen to analytics, because opening the panel reported a
            // per-filter screen.
            MKAnalytics.get().openScreen(this)
            AnalyticsUtils.getHelper().setCurrentScreen(BaseActivity.get(context), FRAGMENT_TAG, FRAGMENT_TAG)
        }

        return true
    }

    /**
     * With a fullListApi, uses the paging layout with search on and an empty start list, handing
     * the API and name to the panel. Otherwise search appears only above
     * MIN_FILTERS_COUNT_WITH_SEARCH values: 16 values show it, 15 do not.
     */
    private fun setupDefaultFilterDetails(
        filterWidget: ProductFilterWidget,
        view: FilterPreviewLayoutUpdated,
        values: List<FilterValue>?,
    ) {
        // Show full list of values
        if (filterWidget.fullListApi != null) {
            createFilterDetails(
                filterWidget,
                R.layout.dialog_new_filter_updated_pagging,
                FilterDialogResultListener(filterDetailsType),
                null
            )

            filterDetailsContent?.let {
                it.setTitle(view.getTitleText())
                it.showSearch(true)
                it.setFilterController(filterController)
                it.setWidget(filterWidget.widget)
                it.setFilterType(filterDetailsType)
                it.setFilters(ArrayList(), true, false)
                it.setFullListApi(filterWidget.fullListApi, filterWidget.name)
            }
        } else {
            createFilterDetails(
                filterWidget,
                R.layout.dialog_new_filter_updated,
                FilterDialogResultListener(filterDetailsType),
                null
            )

            filterDetailsContent?.let {
                it.setTitle(view.getTitleText())
                it.showSearch(values != null && values.size > MIN_FILTERS_COUNT_WITH_SEARCH)
                it.setFilterController(filterController)
                it.setWidget(filterWidget.widget)
                it.setFilters(values, true, false)
            }
        }
    }

    /**
     * Registers on the bus before requesting filters, so the completion event is not missed. The
     * list stays hidden behind progress until onLoadFilter.
     */
    fun startFiltering() {
        EventBus.register(this)
        UiUtils.show(progressView)
        UiUtils.hide(filterPreviewContainer)
        UiUtils.hide(buttonDoneLayout)
        requestFilters()
        filterController?.saveState()
    }

    /**
     * Needs injection done first, because configController is lateinit. A configured max of 0
     * leaves the controller's limit untouched. startFiltering runs even with a null controller.
     */
    fun initFilterController(filterController: FilterController?) {
        this.filterController = filterController

        if (filterController != null) {
            filterController.isNewFilters(true)

            if (configController.getMaxSelectFilters() != 0) {
                filterController.setMaxFiltersCount(configController.getMaxSelectFilters())
            }
        }

        startFiltering()
    }

    /**
     * Unlike exitAndSave, this path also posts ClosePriceFilter. It unregisters before announcing
     * completion, then hides the clear button and the whole view.
     */
    private fun onDoneClicked() {
        val controller: FilterController = filterController ?: return

        EventBus.post(FilterPricePreviewLayoutUpdated.ClosePriceFilter())

        EventBus.unregisterSafely(this)

        // Reports whether the filters changed, and then calls notifyWorld on the controller.
        EventBus.post(FilterController.FiltersDoneEvent(controller, controller.isChangedFilters()))
        controller.notifyWorld(true)
        clearFilterView()
        UiUtils.hide(this)
    }

    /**
     * Draws each color value as an 18dp square left compound drawable, with 16dp padding before
     * the text.
     */
    class ColorFilterAdapterOnBind : FilterAdapter.OnBind {
        override fun bind(holder: FilterAdapter.ViewHolder, filterValue: FilterValue) {
            holder ?: return
            val textView = holder.text ?: return
            filterValue ?: return

            val ctx = textView.context

            val drawable = createColorDrawable(ctx, filterValue.additional)

            val size = DeviceUtils.dpToPx(ctx, 18)
            val itemPadding = DeviceUtils.dpToPx(ctx, 16)

            drawable?.setBounds(0, 0, size, size)
            textView.setCompoundDrawables(drawable, null, null, null)
            textView.compoundDrawablePadding = itemPadding
        }

        /**
         * A null value means multicolor. Any other value is parsed as a decimal Int, so
         * non-numeric text makes toInt throw NumberFormatException. A value equal to the white
         * resource color gets a dedicated drawable.
         */
        private fun createColorDrawable(ctx: Context, additional: String?): Drawable? {

            val whiteColor = ResourcesUtils.getColor(ctx, R.color.filter_whitecolor)

            if (additional == null) {
                // it is multicolor filter
                return ResourcesUtils.getDrawable(ctx, R.drawable.f_varicoloured)
            }

            val colorInt = additional.toInt()

            val drawable: Drawable? = if (colorInt == whiteColor) {
                ResourcesUtils.getDrawable(ctx, R.drawable.f_whitecoluored)
            } else {
                val color = additional.toInt()
                // Other drawable types returned here are left untinted.
                ResourcesUtils.getDrawable(ctx, R.drawable.f_coloured)?.apply {
                    when (this) {
                        is ShapeDrawable -> {
                            // mutate comes before coloring so the tint does not spread to other
                            // drawables sharing the resource's constant state.
                            mutate()
                            paint.color = color
                        }
                        is GradientDrawable -> {
                            mutate()
                            setColor(color)
                        }
                        is ColorDrawable -> {
                            mutate()
                            setColor(color)
                        }
                    }
                }
            }

            return drawable
        }
    }

    /**
     * Carries the chosen filter type; being scoped to a controller lets isMy drop events from
     * other filter screens.
     */
    @StabilityInferred(parameters = 0)
    class SelectedFilterType(
        controller: FilterController,
        var selectedFilter: String?,
    ) : FilterController.Event(controller)

    /**
     * Tells the view to forget its selected filter type; like the other events, it is scoped to
     * one controller.
     */
    @StabilityInferred(parameters = 1)
    class RemoveFilterType(
        controller: FilterController,
    ) : FilterController.Event(controller)

    /**
     * The preview list's visibility is kept in step with this view's.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        filterPreviewContainer.visibility = visibility
    }

    /**
     * Returns false only when a non-forced call closed an open panel and stayed on the screen. If
     * there is no controller or the view is already hidden, it returns true without posting
     * anything.
     */
    fun exitAndSave(force: Boolean): Boolean {
        val controller: FilterController = filterController ?: return true

        if (!UiUtils.visible(this)) {
            return true
        }

        if (!force) {
            if (destroyFilterDetails(false)) {
                return false
            }
        }

        // Same ending as onDoneClicked, but without ClosePriceFilter.
        EventBus.unregisterSafely(this)

        EventBus.post(FilterController.FiltersDoneEvent(controller, controller.isChangedFilters()))
        controller.notifyWorld(true)
        clearFilterView()
        UiUtils.hide(this)

        return true
    }

    /**
     * Only hides the clear button; filter state in the controller is untouched.
     */
    private fun clearFilterView() {
        UiUtils.setVisible(false, filtersClearBtn)
    }

    private class PreviewScrollListener : RecyclerView.OnScrollListener()


    companion object {
        /**
         * Screen name used for analytics and tag recorders, with "_<filter name>" appended for
         * details panels.
         */
        val FRAGMENT_TAG: String = ProductFiltersViewUpdated::class.java.simpleName

        /**
         * Search in the default details panel appears only when there are more values than this
         * threshold.
         */
        private const val MIN_FILTERS_COUNT_WITH_SEARCH = 15
    }
}
