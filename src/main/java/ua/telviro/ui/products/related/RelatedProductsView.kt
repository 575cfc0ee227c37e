/*
 * Shows, in a two-column grid, the products related to a given set of product keys, using the
 * parent list view's filter and campaign loading. setProductKeys turns the keys and linked filter
 * kinds into a query string, passes it to setMarketFilters, clears the campaign and calls
 * requestRefreshCampaigns; the parent then fills the adapter. Many Otto bus handlers return early
 * while this view is not visible, so events meant for other lists on screen are ignored, while
 * other handlers just forward to the parent. onMeasure caps the height at the value given to
 * setMaxHeight, and onDetachedFromWindow unhooks the layout manager, adapter and scroll listeners
 * from the grid.
 */
package ua.telviro.ui.products.related

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.squareup.otto.Subscribe
import ua.telviro.AppModule
import ua.telviro.R
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.basket.BasketController
import ua.telviro.data.rest.entities.api2.FilterTypeId
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.websocket.ProductStockUpdateEvent
import ua.telviro.data.wishlist.WishlistController
import ua.telviro.navigation.Navigation
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.product.BuyController
import ua.telviro.ui.products.NewProductListView
import ua.telviro.ui.products.ProductClickHelper
import ua.telviro.ui.products.ProductListAdapter
import ua.telviro.ui.products.ProductListSizePane
import ua.telviro.ui.products.ViewScope
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.products.filter.view.FiltersDialogHelper
import ua.telviro.ui.tools.BindableLoadMoreRecyclerAdapter
import ua.telviro.ui.tools.BindableRecyclerAdapter
import ua.telviro.ui.tools.CompleteVisibleScrollGridLayoutManager
import ua.telviro.ui.tools.OnBackPressHandler
import ua.telviro.ui.tools.SimpleRecyclerItemTouchListener
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.EmptyProductListView
import ua.telviro.ui.view.ErrorView
import ua.telviro.ui.view.MKRecyclerView
import ua.telviro.ui.wishlist.products.CatalogData
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.UrlUtils

/**
 * Implements OnBackPressHandler so that a back press first tries to close the filters dialog.
 */
open class RelatedProductsView : NewProductListView, OnBackPressHandler {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Keys of the products whose related items are shown. This stays null until setProductKeys
     * receives a non-null list, which is what isInitialized reports; the keys also form
     * sourceListId and filter size-selection requests.
     */
    @JvmField
    protected var mProductKeys: List<String>? = null

    @JvmField
    protected var mRelatedProductKeys: List<String>? = null

    /**
     * Maximum height in pixels applied in onMeasure; 0 means no cap. Only setMaxHeight changes it,
     * and only to a positive value.
     */
    @JvmField
    protected var mScreenHeight: Int = 0

    /**
     * Stored by setProductListCountLimit.
     */
    @JvmField
    protected var mLimitedMaxCount = 0

    /**
     * Owns the filters dialog opened in onFiltersOpen. The dialog is closed on filters done and
     * when the fragment is hidden, and a back press dismisses it.
     */
    private val mFiltersDialogHelper: FiltersDialogHelper = FiltersDialogHelper()

    /**
     * Created by createGridLayoutManager and cleared in onDetachedFromWindow, so gridLayoutManager
     * returns null after detach until the grid is built again.
     */
    @JvmField
    protected var mGridLayoutManager: CompleteVisibleScrollGridLayoutManager? = null

    /**
     * Set, together with the error and empty views below, by initViews through findViewById.
     */
    var mGridList: MKRecyclerView? = null

    open var mErrorView: ErrorView? = null

    var mEmptyProducts: View? = null

    @Subscribe
    override fun onRequestSelectProductSizeEvent(event: BuyController.RequestSelectProductSizeEvent?) {
        // The bus delivers each event to every registered list, so a hidden instance drops it.
        if (!UiUtils.visible(this)) {
            return
        }
        // The request is passed on only for a product outside mProductKeys, and nothing happens
        // while the keys are null. With keys [a, b], an event for uuid c is forwarded and one for
        // uuid a is dropped.
        if (event != null && event.get() != null) {
            if (mProductKeys != null) {
                if (!mProductKeys!!.contains(event.get().uuid)) {
                    super.onRequestSelectProductSizeEvent(event)
                }
            }
        }
    }

    override fun createViewScope(): AppModule.Builder? {
        return ViewScope.viewScope(context)
    }

    override fun hasFilterPane(): Boolean {
        return true
    }

    /**
     * Returns an empty list, so the related grid hides no products.
     */
    override fun getHiddenProducts(catalogData: CatalogData): List<ProductInfo> {
        return ArrayList()
    }

    @Subscribe
    override fun onProductSizeClickEventEvent(event: ProductListSizePane.OnProductListSizeBuyEvent?) {
        if (!UiUtils.visible(this)) {
            return
        }
        super.onProductSizeClickEventEvent(event)
    }

    @Subscribe
    override fun onItemClickEvent(event: ProductClickHelper.OnClickedEvent) {
        if (!UiUtils.visible(this)) {
            return
        }
        super.onItemClickEvent(event)
    }

    @Subscribe
    override fun onBuyClickedEvent(event: ProductClickHelper.OnBuyClickedEvent) {
        if (!UiUtils.visible(this)) {
            return
        }
        super.onBuyClickedEvent(event)
    }

    /**
     * Analytics get the filters JSON only when a filter controller exists, otherwise null.
     * Navigation is tagged with the RELATED list, the PRODUCT place and the joined keys as the
     * list id.
     */
    override fun sendProductSelectedEvent(productInfo: ProductInfo, rUrl: String?, productPosition: Int) {
        // push click for analytics
        AnalyticsUtils.getHelper().pushProductListItemClick(context, sourceList, sourceListId, (if (isFilterControllerInitialized) filterController.filtersJsonForAnalytics else null), productInfo, productPosition)

        // show selected product
        Navigation.showRelatedProduct(context, productInfo, rUrl, Source(Source.SourceList.RELATED, Source.SourcePlace.PRODUCT, sourceListId, 0, null))
    }

    /**
     * The empty layout is shown or hidden according to isEmpty, only when a filter controller
     * exists and the fragment is visible.
     */
    override fun notifyEmptyProductList(isEmpty: Boolean) {
        // If any of the three conditions fails, the empty layout keeps its current visibility.
        if (isFilterControllerInitialized && mEmptyProducts != null && isFragmentVisible) {
            if (isEmpty) UiUtils.show(mEmptyProducts) else UiUtils.hide(mEmptyProducts)
        }
    }

    override fun onBackPressed(): Boolean {
        // Returns the helper's result, which tells the caller whether closing the filters consumed
        // the back press.
        return mFiltersDialogHelper.dismissFilters(false, true)
    }

    override val currentItemLayoutId: Int get() {
        return R.layout.new_item_product_all_x2
    }

    override val currentTransitionViewId: Int get() {
        return R.id.product_image_preview_list
    }

    /**
     * Fixed at two columns to match the x2 item layout above.
     */
    override val currentColumnCount: Int get() {
        return 2
    }

    override val currentGrid: MKRecyclerView? get() {
        return mGridList
    }

    override fun createGridLayoutManager(spanCount: Int): GridLayoutManager? {
        // Keeps the new manager so that gridLayoutManager and onDetachedFromWindow see the same
        // instance.
        mGridLayoutManager = CompleteVisibleScrollGridLayoutManager(this, spanCount)
        return mGridLayoutManager
    }

    override val gridLayoutManager: GridLayoutManager? get() {
        return mGridLayoutManager
    }

    override fun updateProductsGridPadding(grid: MKRecyclerView) {
        grid.setPadding(0, 0, 0, 0)
    }

    override fun currentProductsGrid(): MKRecyclerView {
        // A new manager is created on each call. Span sizes are delegated to the parent's lookup,
        // and the filter controller is given the same manager.
        val manager = createGridLayoutManager(currentColumnCount)
        manager?.spanSizeLookup = NewProductListView.SpanSizeLookupDelegate(this)
        manager?.isItemPrefetchEnabled = false
        if (isFilterControllerInitialized) {
            filterController!!.gridLayoutManager = manager
        }
        if (adapter != null) {
            (adapter as ProductListAdapter).setItemLayoutId(currentItemLayoutId)
        }

        val grid = currentGrid
        grid!!.addOnItemTouchListener(SimpleRecyclerItemTouchListener(context))
        // With no item animator, the full notifyDataSetChanged calls from the wishlist and basket
        // handlers rebind rows without change animations.
        grid.setItemAnimator(null)
        grid.setHasFixedSize(true)
        grid.setLayoutManager(manager)
        grid.adapter = adapter
        updateProductsGridPadding(grid)
        grid.addOnScrollListener(scrollListener)
        // Copies the position reported on scroll into the adapter's lastVisiblePosition, writing
        // only when it differs.
        scrollListener.registerExtraOnScrollListener { _, position, _, _ ->
            if (adapter == null || (adapter as ProductListAdapter).lastVisiblePosition != position) {
                adapter?.lastVisiblePosition = position
            }
        }
        return grid
    }

    override val sourceListId: String get() {
        // Joins the keys with ';', so [a, b] gives "a;b", or "" before any keys are set.
        return mProductKeys?.joinToString(";") ?: ""
    }

    override val sourceList: Source.SourceList
        get() = Source.SourceList.RELATED_ALL

    @Subscribe
    override fun onCheckProductEvent(event: WishlistController.Companion.CheckProductInWishList?) {
        // Rebinds every row, whether the view is visible or not, so wishlist marks stay current.
        adapter?.notifyDataSetChanged()
    }

    @Subscribe
    override fun onWishlistClicked(event: ProductClickHelper.OnWishlistClickedEvent) {
        if (!UiUtils.visible(this)) {
            return
        }
        super.onWishlistClicked(event)
    }

    override val isInitialized: Boolean get() {
        return mProductKeys != null
    }

    override fun init() {}

    override fun initViews() {
        super.initViews()
        mGridList = findViewById(R.id.related_grid_products)
        mErrorView = findViewById(R.id.error_view)
        mEmptyProducts = findViewById(R.id.empty_list_layout)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Keeps six off-screen item views cached. This throws if mGridList has not been set by
        // initViews at this point.
        mGridList!!.setItemViewCacheSize(6)
        mGridList!!.setDrawingCacheEnabled(true)
        if (adapter != null) {
            (adapter as BindableLoadMoreRecyclerAdapter<*>).setDisableFooter(true)
        }
        if (isFilterControllerInitialized) {
            // The column count cannot be switched through the filter controller here.
            filterController!!.setSupportedChangeColumnCount(false)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        // With mScreenHeight 800 and an incoming height of 1200, the view is measured as 800 and
        // super gets AT_MOST 800. If the incoming height already equals the cap, or the cap is 0,
        // the spec passes through unchanged.
        if (mScreenHeight > 0 && MeasureSpec.getSize(heightMeasureSpec) != mScreenHeight) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mScreenHeight)
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mScreenHeight, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the layout manager, adapter and scroll listeners so the grid stops referencing
        // them; currentProductsGrid has to run again to reattach them.
        mGridList!!.layoutManager = null
        mGridList!!.adapter = null
        mGridList!!.clearOnScrollListeners()
        mGridLayoutManager = null
    }

    @Subscribe
    override fun onNewDisplayedProductItemsEvent(event: ProductListAdapter.OnNewDisplayedProductItemsEvent?) {
        super.onNewDisplayedProductItemsEvent(event)
    }

    @Subscribe
    override fun onDisplayedProductImageEvent(event: ProductClickHelper.OnDisplayedProductImageEvent) {
        super.onDisplayedProductImageEvent(event)
    }

    @Subscribe
    override fun onFiltersChanged(event: FilterController.FiltersChangedEvent?) {
        super.onFiltersChanged(event)
    }

    @Subscribe
    override fun onEmptyListClickedEvent(event: EmptyProductListView.EmptyProductListClickedEvent?) {
        super.onEmptyListClickedEvent(event)
    }

    @Subscribe
    override fun onEmptyListClearFiltersClickedEvent(event: EmptyProductListView.EmptyProductListClearFiltersClickedEvent?) {
        super.onEmptyListClearFiltersClickedEvent(event)
    }

    @Subscribe
    override fun onResult(event: BaseActivity.ResultEvent) {
        super.onResult(event)
    }

    @Subscribe
    override fun onInternetConnectionAvailableEvent(event: BaseActivity.OnInternetConnectionAvailableEvent?) {
        if (!UiUtils.visible(this)) {
            return
        }
        if (isFragmentVisible) {
            UiUtils.hide(mErrorView)
            // With an empty adapter a full reload is started; otherwise the parent handles the
            // reconnection.
            if (adapter != null && (adapter as BindableRecyclerAdapter<*>).isEmpty()) {
                requestRefreshCampaigns()
            } else {
                super.onInternetConnectionAvailableEvent(event)
            }
        }
    }

    @Subscribe
    override fun onRequestLoadMore(event: BindableLoadMoreRecyclerAdapter.LoadMoreEvent) {
        // Only a load-more request raised by this view's own adapter is handled.
        if (event.isEqualsAdapter(adapter)) {
            super.onRequestLoadMore(event)
        }
    }

    @Subscribe
    override fun onRequestUpdateProductInfoEvent(event: ProductListAdapter.RequestUpdateProductInfoEvent?) {
        super.onRequestUpdateProductInfoEvent(event)
    }

    @Subscribe
    override fun onRequestProductListErrorEvent(event: FilterController.RequestProductListErrorEvent?) {
        // Shows the error view without calling the parent handler.
        UiUtils.show(mErrorView)
    }

    @Subscribe
    override fun onCompleteUpdateProductFilterEvent(event: FilterController.OnCompleteUpdateProductFilter?) {
        super.onCompleteUpdateProductFilterEvent(event)
    }

    @Subscribe
    open fun onRetry(event: ErrorView.RetryClickedEvent) {
        // Retry clicks from another context are ignored. A refresh needs both the fragment and
        // this view to be visible.
        if (event.isAnotherContext(context)) {
            return
        }
        if (isFragmentVisible) {
            if (!UiUtils.visible(this)) {
                return
            }
            requestRefreshCampaigns()
        }
    }

    @Subscribe
    override fun refresh(needReloadBasketEvent: BasketController.NeedRefreshBasketEvent?) {
        adapter?.notifyDataSetChanged()
    }

    @Subscribe
    fun onFiltersOpen(event: FilterController.OpenFiltersEvent?) {
        // isMy ties the event to this view's filter controller, so only one list opens its dialog
        // and logs the filter click.
        if (event != null && isFilterControllerInitialized && event.isMy(filterController)) {
            AnalyticsUtils.getHelper().pushClickFilters(context)
            mFiltersDialogHelper.create(context, filterController)
        }
    }

    @Subscribe
    override fun onFiltersDone(event: FilterController.FiltersDoneEvent?) {
        if (event != null && isFilterControllerInitialized && event.isMy(filterController)) {
            // Records the screen opening, closes the dialog and then lets the parent apply the
            // chosen filters.
            MKAnalytics.get().openScreen(this)
            mFiltersDialogHelper.closeDialog()
            super.onFiltersDone(event)
        }
    }

    @Subscribe
    open fun onFragmentShowHideEvent(event: BaseFragment.OnFragmentShowHideEvent) {
        // On show, the refresh is posted so it runs after the current message, and only if isShown
        // confirms the view and its ancestors are visible. On hide, the filters dialog is closed.
        if (event.isShow) {
            if (!UiUtils.visible(this)) {
                return
            }
            if (isShown) {
                post { requestRefreshCampaigns() }
            }
        } else {
            mFiltersDialogHelper.closeDialog()
        }
    }

    @Subscribe
    override fun onUpdateProductStockEvent(event: ProductStockUpdateEvent) {
        if (!UiUtils.visible(this)) {
            return
        }
        super.onUpdateProductStockEvent(event)
    }

    override fun requestRefreshCampaigns() {
        super.requestRefreshCampaigns()
        // The error view is hidden after the parent has started the refresh.
        UiUtils.hide(mErrorView)
    }

    open fun forceStopScroller() {
        currentGrid?.stopScroll()
    }

    fun setProductKeys(productKeys: List<String>?, linkedFilterKinds: List<String>?) {
        // A null list is ignored, and a list equal to the current keys skips a reload, so setting
        // [a, b] twice sends one request.
        if (productKeys == null) {
            return
        }
        if (mProductKeys != null && mProductKeys == productKeys) {
            return
        }
        // The fixed host only serves as a Uri builder; only its query part is kept.
        val filter = Uri.parse("https://host.ua/").buildUpon()
        if (linkedFilterKinds != null && !linkedFilterKinds.isEmpty()) {
            // Linked filter kinds go into a nested query, one kind parameter per id, which is
            // URL-encoded into the _base parameter.
            val subQuery = Uri.parse("https://host.ua/").buildUpon()
            for (kindId in linkedFilterKinds) {
                subQuery.appendQueryParameter(FilterTypeId.KIND.typeId, kindId)
            }
            filter.appendQueryParameter("_base", UrlUtils.encodeUrl(subQuery.build().query))
        }

        // Each key becomes a repeated "linked" parameter, so keys [a, b] give linked=a&linked=b.
        for (key in productKeys) {
            filter.appendQueryParameter("linked", key)
        }

        // The result looks like "?_base=...&linked=a&linked=b", or only the linked part when there
        // are no kinds.
        val uri = "?" + filter.build().query

        // The keys are stored before the reload, so sourceListId and isInitialized already reflect
        // the new list during it.
        mProductKeys = productKeys
        setMarketFilters(null, uri)
        setCampaign(null)

        requestRefreshCampaigns()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Becoming visible with an empty adapter starts a load.
        if (UiUtils.visible(this)) {
            if (adapter != null && (adapter as BindableRecyclerAdapter<*>).isEmpty()) {
                requestRefreshCampaigns()
            }
        }
    }

    fun setProductListCountLimit(maxCount: Int) {
        // Only stored here.
        mLimitedMaxCount = maxCount
    }

    open fun setMaxHeight(maxHeight: Int) {
        // Zero, negative or unchanged values are ignored; a new positive height triggers a
        // relayout, so onMeasure applies the cap.
        if (mScreenHeight != maxHeight && maxHeight > 0) {
            mScreenHeight = maxHeight
            requestLayout()
        }
    }
}
