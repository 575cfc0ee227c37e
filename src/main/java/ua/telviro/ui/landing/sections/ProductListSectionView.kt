/*
 * Shows one landing-page section as a product grid, built on NewProductListView. onBindSection
 * turns the section's filter map into an encoded query string. It passes that string to
 * initialize, sets up the filter pane, refreshes campaigns and removes the top margin of the first
 * section. onMeasure caps the view's height at screenHeight. Otto handlers are redeclared here,
 * and most of them forward to the parent. Filter events act only when isMy matches this section's
 * own controller. A single FiltersDialogHelper owns the filter dialog, which is closed on filters
 * done, on back, on fragment hide and on detach.
 */
package ua.telviro.ui.landing.sections

import android.app.Application
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.GridLayoutManager
import com.squareup.otto.Subscribe
import javax.inject.Inject
import ua.telviro.AppModule
import ua.telviro.R
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.basket.BasketController
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.rest.entities.api2.LandingSectionProducts
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.websocket.ProductStockUpdateEvent
import ua.telviro.data.wishlist.WishlistController
import ua.telviro.facilities.ForceArrayList
import ua.telviro.navigation.Navigation
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.basket.SourceListProvider
import ua.telviro.ui.landing.BrandLandingFragment
import ua.telviro.ui.landing.ViewScope
import ua.telviro.ui.landing.loader.LandingLoader
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.market.MarketFragment
import ua.telviro.ui.product.BuyController
import ua.telviro.ui.products.NewProductListView
import ua.telviro.ui.products.ProductClickHelper
import ua.telviro.ui.products.ProductListAdapter
import ua.telviro.ui.products.ProductListSizePane
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.products.filter.view.FiltersDialogHelper
import ua.telviro.ui.tools.BindableLoadMoreRecyclerAdapter
import ua.telviro.ui.tools.CompleteVisibleScrollGridLayoutManager
import ua.telviro.ui.tools.OnBackPressHandler
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.ui.view.EmptyMarketProductListView
import ua.telviro.ui.view.EmptyProductListView
import ua.telviro.ui.view.ErrorView
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.DeviceUtils

@StabilityInferred(parameters = 0)
open class ProductListSectionView : NewProductListView, BindLandingSection<LandingSectionProducts>, OnBackPressHandler {

    /**
     * Set by the inject adapter. onEmptyMarketListClickedEvent uses it to remove a brand landing
     * before it opens the market.
     */
    @Inject
    lateinit var navigationFragmentController: NavigationFragmentController


    @Inject
    lateinit var application: Application

    /**
     * Encoded query built by initLandingSectionFilters, kept without the leading "?". It stays
     * null when the query is empty.
     */
    protected var filters: String? = null
    /**
     * Backing field for filterController. It stays null until the getter first runs or a value is
     * set.
     */
    private var _sectionFilterController: FilterController? = null

    /**
     * One helper per view, holding the filter dialog that onFiltersOpen creates.
     */
    private val filtersDialogHelper = FiltersDialogHelper()

    /**
     * Looked up in initViews and hidden in onFinishInflate, so the section shows no list title.
     */
    var titleView: View? = null

    /**
     * Высота, которой ограничивается измерение списка
     */
    protected var screenHeight: Int = 0


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Takes the list from the hosting fragment when it is a SourceListProvider, and otherwise
     * falls back to LANDING.
     */
    override val sourceList: Source.SourceList
        get() = ((baseFragment as? SourceListProvider)?.getSourceList() ?: Source.SourceList.LANDING)

    /**
     * Empty when there is no fragment, no arguments or no such argument.
     */
    override val  sourceListId: String
        get() = baseFragment?.arguments?.getString("_extra_landing_name") ?: ""

    fun forceStopScroller() {
        currentGrid?.stopScroll()
    }

    /**
     * Reading filterController here creates the controller if it is missing. The result is true
     * only when the controller holds at least one filter.
     */
    override fun hasFilterPane(): Boolean {
        return !filterController.filters.isNullOrEmpty()
    }

    override var filterController: FilterController
        get() {
            // The controller is created lazily on first access and attached to the top pane once. A
            // controller set through the setter is returned as is and is not attached to the
            // pane here.
            if (_sectionFilterController == null) {
                // Needs application and the inherited restApi and profileController. Reading a
                // lateinit field before injection throws UninitializedPropertyAccessException.
                // Changing the column count is turned off for this controller.
                _sectionFilterController = FilterController(application, restApi, profileController)
                        .apply { setSupportedChangeColumnCount(false) }
                        .also { topFilterPane?.filterController = it }
            }

            return _sectionFilterController!!
        }
        set(value) {
            _sectionFilterController = value
        }

    override fun init() {
        // Default height cap is the display height in pixels. setMaxHeight can later replace it.
        screenHeight = DeviceUtils.getDisplayMetrics(context).heightPixels
    }

    override fun initViews() {
        super.initViews()

        titleView = findViewById(R.id.product_list_top_title_layout)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        titleView?.let { UiUtils.hide(it) }
    }

    override fun createViewScope(): AppModule.Builder = ViewScope.viewScope(context)

    /**
     * Keeps a grid manager only if the parent accepts it and it is a
     * CompleteVisibleScrollGridLayoutManager whose parentListScrollContent is this very view.
     */
    override fun isValidGridLayoutManager(gridLayoutManager: GridLayoutManager?): Boolean {
        return super.isValidGridLayoutManager(gridLayoutManager) &&
                gridLayoutManager is CompleteVisibleScrollGridLayoutManager &&
                equals(gridLayoutManager.parentListScrollContent)
    }

    override fun createGridLayoutManager(spanCount: Int): GridLayoutManager {
        return CompleteVisibleScrollGridLayoutManager(this, spanCount)
    }

    /**
     * Начальная настройка при загрузке секции
     *
     * Устанавливаем фильтры
     * Устанавливаем отступ сверху
     *
     */
    override fun onBindSection(landingLoader: LandingLoader, section: LandingSectionProducts, position: Int) {
        val landingParams = landingLoader.landingParams

        // Must run before the next line, which reads this.filters to build the query.
        initLandingSectionFilters(section.filters_id)
        // An empty show_filters value is treated the same as null.
        val showFilters = section.show_filters?.takeIf { it.isNotEmpty() }

        // For example, "brand=a&brand=b" becomes "?brand=a&brand=b", while null or "" gives null.
        val filters = this.filters?.run {
            takeIf { it.isNotEmpty() }?.let { "?$it" }
        }
        // The list is initialized first, so the filter pane and the campaign refresh that follow
        // work on a set-up list.
        initialize(null, null, showFilters, landingParams, filters, null, false)
        initFilterPane()
        requestRefreshCampaigns()
        initLandingSectionPadding(position)
    }


    /**
     * Инициализация отступов продуктовой выдачи
     * Убираем отступ сверху если позиция = 0, так как это первая панель
     *
     * @param position Позиция секции на лендинге
     */
    fun initLandingSectionPadding(position: Int) {
        // Other positions keep the margin from the layout. Layout params that are not
        // MarginLayoutParams are left unchanged.
        if (position == 0) {
            (this.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = 0
                // Assigning the params back to the view makes it apply the changed margin.
                this@ProductListSectionView.layoutParams = this
            }
        }
    }

    /**
     * Фильтры лендинга
     *
     * @param filtersMap  Параметры фильтра
     */
    fun initLandingSectionFilters(filtersMap: HashMap<String, ForceArrayList<String>>?) {

        // Only the encoded query of this URI is kept. Each value becomes its own parameter:
        // {brand=[a, b]} gives "brand=a&brand=b". A null map or null values add nothing.
        val uri = Uri.parse("https://host.ua/").buildUpon()
        filtersMap?.forEach { entry ->
            entry.value?.forEach { uri.appendQueryParameter(entry.key, it) }
        }

        filters = uri.build().encodedQuery
    }


    @Subscribe
    override fun onNewDisplayedProductItemsEvent(event: ProductListAdapter.OnNewDisplayedProductItemsEvent?) {
        super.onNewDisplayedProductItemsEvent(event)
    }

    @Subscribe
    override fun onItemClickEvent(event: ProductClickHelper.OnClickedEvent) {
        super.onItemClickEvent(event)
    }

    @Subscribe
    override fun onDisplayedProductImageEvent(event: ProductClickHelper.OnDisplayedProductImageEvent) {
        super.onDisplayedProductImageEvent(event)
    }

    @Subscribe
    override fun onWishlistClicked(event: ProductClickHelper.OnWishlistClickedEvent) {
        super.onWishlistClicked(event)
    }

    @Subscribe
    override fun onBuyClickedEvent(event: ProductClickHelper.OnBuyClickedEvent) {
        super.onBuyClickedEvent(event)
    }


    @Subscribe
    override fun onProductSizeClickEventEvent(event: ProductListSizePane.OnProductListSizeBuyEvent?) {
        super.onProductSizeClickEventEvent(event)
    }

    @Subscribe
    override fun onRequestSelectProductSizeEvent(event: BuyController.RequestSelectProductSizeEvent?) {
        super.onRequestSelectProductSizeEvent(event)
    }


    @Subscribe
    override fun onResult(event: BaseActivity.ResultEvent) {
        super.onResult(event)
    }

    @Subscribe
    override fun onInternetConnectionAvailableEvent(event: BaseActivity.OnInternetConnectionAvailableEvent?) {
        super.onInternetConnectionAvailableEvent(event)
    }

    @Subscribe
    override fun onEmptyListClickedEvent(event: EmptyProductListView.EmptyProductListClickedEvent?) {
        super.onEmptyListClickedEvent(event)
    }

    @Subscribe
    override fun onEmptyListClearFiltersClickedEvent(event: EmptyProductListView.EmptyProductListClearFiltersClickedEvent?) {
        super.onEmptyListClearFiltersClickedEvent(event)
    }


    /**
     * Does not call the parent. It redraws every row so that wishlist marks are updated.
     */
    @Subscribe
    override fun onCheckProductEvent(event: WishlistController.Companion.CheckProductInWishList?) {
        adapter?.notifyDataSetChanged()
    }

    @Subscribe
    override fun onCompleteUpdateProductFilterEvent(event: FilterController.OnCompleteUpdateProductFilter?) {
        super.onCompleteUpdateProductFilterEvent(event)

    }

    @Subscribe
    override fun onFiltersDone(event: FilterController.FiltersDoneEvent?) {
        // Events from other sections' controllers are ignored. For this section it logs the
        // screen, closes the dialog and then lets the parent apply the filters.
        if (event != null && event.isMy(filterController)) {
            MKAnalytics.get().openScreen(this)
            filtersDialogHelper.closeDialog()
            super.onFiltersDone(event)
        }
    }

    @Subscribe
    override fun onFiltersChanged(event: FilterController.FiltersChangedEvent?) {
        super.onFiltersChanged(event)
    }

    @Subscribe
    fun onFiltersOpen(event: FilterController.OpenFiltersEvent?) {
        // Opens the filter dialog bound to this section's own controller, after it sends the
        // filter click to analytics.
        if (event!=null && event.isMy(filterController)) {
            AnalyticsUtils.getHelper().pushClickFilters(context)
            filtersDialogHelper.create(context, filterController)
        }
    }

    @Subscribe
    open fun onLowMemoryEvent(event: BaseFragment.OnLowMemoryEvent?) {
        onLowMemory()
    }

    @Subscribe
    open fun onEmptyMarketListClickedEvent(event: EmptyMarketProductListView.EmptyProductListClickedEvent) {
        // Skips events raised in another context, or while the hosting fragment is not visible.
        if (event.isAnotherContext(context) || !isFragmentVisible) {
            return
        }

        // если внутри раздела -- укажем экран
        marketMenuKey?.also {
            // Inside a market menu the deep link is opened and the landing removal below is
            // skipped.
            MarketFragment.showDeepLink(context, it)
            return
        }

        // если это лендинг, то закрываем окно, чтобы показать MarketFragment
        if (baseFragment is BrandLandingFragment) {
            // Removes the current landing fragment from its tab without adding it to the back
            // stack. MarketFragment is then shown in its place.
            navigationFragmentController.run {
                removeFragmentWithoutStack(currentFragmentObject, currentTabContainer)
            }
        }
        MarketFragment.show(context)
    }


    @Subscribe
    override fun onUpdateProductStockEvent(event: ProductStockUpdateEvent) {
        super.onUpdateProductStockEvent(event)
    }


    @Subscribe
    override fun onRequestLoadMore(event: BindableLoadMoreRecyclerAdapter.LoadMoreEvent) {
        super.onRequestLoadMore(event)
    }

    @Subscribe
    override fun onRequestUpdateProductInfoEvent(event: ProductListAdapter.RequestUpdateProductInfoEvent?) {
        super.onRequestUpdateProductInfoEvent(event)
    }

    /**
     * The same event type is also handled by onRequestProductsError below, so Otto calls both
     * methods.
     */
    @Subscribe
    override fun onRequestProductListErrorEvent(event: FilterController.RequestProductListErrorEvent?) {
        super.onRequestProductListErrorEvent(event)
    }

    /**
     * Shows the connection error only when the failed request came from this section's controller.
     */
    @Subscribe
    open fun onRequestProductsError(event: FilterController.RequestProductListErrorEvent?) {
        if (event != null && event.isMy(filterController)) {
            ConnectionErrorHandler.show(context, event.getMessage())
        }
    }


    @Subscribe
    override fun refresh(needReloadBasketEvent: BasketController.NeedRefreshBasketEvent?) {
        // A basket change only redraws the rows. The parent is not called.
        adapter?.notifyDataSetChanged()
    }

    @Subscribe
    open fun onProductSelected(event: FilterController.ProductSelectedEvent?) {
        if (event != null && event.isMy(filterController)) {
            // Opens the product with the info, preview URL and source carried by the event.
            Navigation.showProduct(context, null, null, null, event.getProductInfo(), event.getPreviewUrl(), false, event.source)
        }
    }


    @Subscribe
    open fun onFragmentShowHideEvent(event: BaseFragment.OnFragmentShowHideEvent) {
        // Refreshes campaigns only while this view is shown and a fragment whose name contains
        // "LandingFragment" is being shown. post runs the refresh after the current message.
        if (isShown) {
            val fragmentName = event.get()
            if (fragmentName != null && fragmentName.contains("LandingFragment", false))
                if (event.isShow) {
                    post {
                        requestRefreshCampaigns()
                    }
                }
        }
        // Any hide event closes the dialog, whatever fragment it names.
        if (!event.isShow) {
            filtersDialogHelper.closeDialog()
        }
    }

    @Subscribe
    open fun onRetry(event: ErrorView.RetryClickedEvent) {
        if (!event.isAnotherContext(context) && isFragmentVisible) {
            requestRefreshCampaigns()
        }
    }

    fun setMaxHeight(maxHeight: Int) {
        // Ignores non-positive values and the current value, so requestLayout runs only on a real
        // change.
        if (screenHeight != maxHeight && maxHeight > 0) {
            screenHeight = maxHeight
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newHeightMeasureSpec = heightMeasureSpec
        // For example, with screenHeight 1920 and an incoming height of 2400, the parent gets an
        // AT_MOST 1920 spec. An incoming height equal to screenHeight is passed on unchanged.
        if (screenHeight > 0 && MeasureSpec.getSize(heightMeasureSpec) != screenHeight) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            setMeasuredDimension(width, screenHeight)
            newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(screenHeight, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }


    override fun onBackPressed(): Boolean {
        // The back press is passed to the filter dialog helper, and its result is returned
        // unchanged.
        return filtersDialogHelper.dismissFilters(force = false, needDismiss = true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Closes any dialog still open when the view leaves its window.
        filtersDialogHelper.closeDialog()
    }
}
