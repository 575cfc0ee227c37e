/*
 * Shows products similar to one product key as a two-column grid inside another screen. Loading
 * starts from setProductKey, setVisibility, update, fragment-show and retry events, and only when
 * the view is visible and its adapter is empty. requestProducts fetches the similar list for
 * productKey and can delay it. ProductListObserver trims the first page and hands the ids to the
 * adapter. Most bus handlers forward to the parent only while this view is visible, so hidden
 * instances ignore shared events. onDetachedFromWindow releases the grid's layout manager, adapter
 * and scroll listeners.
 */
package ua.telviro.ui.product.similar

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.squareup.otto.Subscribe
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.AppModule
import ua.telviro.R
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.basket.BasketController
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.ProductList
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.Wishlist
import ua.telviro.data.websocket.ProductStockUpdateEvent
import ua.telviro.data.wishlist.WishlistController
import ua.telviro.navigation.Navigation
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.product.BuyController
import ua.telviro.ui.product.ViewScope
import ua.telviro.ui.products.NewProductListView
import ua.telviro.ui.products.ProductClickHelper
import ua.telviro.ui.products.ProductListAdapter
import ua.telviro.ui.products.ProductListSizePane
import ua.telviro.ui.products.similar.SimilarProductDetailsObserver
import ua.telviro.ui.tools.BindableLoadMoreRecyclerAdapter
import ua.telviro.ui.tools.CompleteVisibleScrollGridLayoutManager
import ua.telviro.ui.tools.SimpleRecyclerItemTouchListener
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.ui.view.ErrorView
import ua.telviro.ui.view.MKRecyclerView
import ua.telviro.ui.wishlist.products.CatalogData
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.RestUtils

open class SimilarProductsView : NewProductListView {
    companion object {
        /**
         * Used as the grid's item view cache size in onFinishInflate.
         */
        const val MAX_PRODUCT_LIST_COUNT = 6
        /**
         * Default for limitedMaxCount, the cap on how many ids the first page keeps.
         */
        const val MAX_NEW_PRODUCT_LIST_COUNT = 20
        const val LOAD_TIMEOUT_MILLIS = 600
    }

    /**
     * Zero or less means results go straight to the observer; a positive value makes
     * requestProducts hold each result back by that many milliseconds.
     */
    private var loadTimeoutMillis = 0
    /**
     * While null, requestProducts does nothing; it also feeds sourceListId, isInitialized and the
     * show-all navigation.
     */
    private var productKey: String? = null
    private lateinit var errorView: ErrorView
    /**
     * Zero means no height cap; setMaxHeight sets a positive cap and onMeasure enforces it.
     */
    private var screenHeight = 0
    /**
     * Applies only to the first page (offset <= 0); a value of zero or less turns trimming off.
     */
    private var limitedMaxCount = MAX_NEW_PRODUCT_LIST_COUNT

    /**
     * Returned by productListAdapter, so the parent class binds products through this instance.
     */
    private val similarProductListAdapter = ProductListAdapter(null)

    private lateinit var gridList: MKRecyclerView
    /**
     * Created in createGridLayoutManager, exposed as gridLayoutManager and set back to null on
     * detach.
     */
    var customGridLayoutManager: CompleteVisibleScrollGridLayoutManager? = null

    /**
     * Holds the view through a weak reference so the layout manager does not keep the view
     * reachable; once the view is collected every position takes one span.
     */
    class LocalSpanSizeLookupDelegate(similarProductsView: SimilarProductsView) : GridLayoutManager.SpanSizeLookup() {
        private val viewRef: WeakReference<SimilarProductsView> = WeakReference(similarProductsView)
        override fun getSpanSize(position: Int): Int {
            return viewRef.get()?.getSpanSize(position) ?: 1
        }
    }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The item type is fixed to the two-column variant, matching currentColumnCount and
     * currentItemLayoutId.
     */
    override fun init() {
        currentViewType = NewProductListView.ViewType.X_2_ALL
    }

    override fun initViews() {
        super.initViews()
        gridList = findViewById(R.id.similar_grid_products)
        errorView = findViewById(R.id.error_view)
        // The safe call means a layout without this button simply gets no show-all action.
        findViewById<View>(R.id.all_similar_products)?.setOnClickListener {
            onShowAllSimilarProductsClicked()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (!isInEditMode) {
            // Injection is skipped in the layout editor, where no view scope exists.
            ViewScope.viewScope(context)?.inject(this)
        }

        gridList.setItemViewCacheSize(MAX_PRODUCT_LIST_COUNT)
        gridList.isDrawingCacheEnabled = true
        similarProductListAdapter.setAuthController(authController)
        adapter?.setDisableFooter(true)
        // filterController is touched only after injection has set it, and column switching is
        // turned off because the column count is fixed at 2.
        if (isFilterControllerInitialized) {
            filterController.setSupportedChangeColumnCount(false)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The lateinit check keeps a detach that happens before initViews from throwing.
        if (::gridList.isInitialized) {
            gridList.layoutManager = null
            gridList.adapter = null
            gridList.clearOnScrollListeners()
        }
        customGridLayoutManager = null
    }

    override val productListAdapter: ProductListAdapter get() = similarProductListAdapter

    override val currentTransitionViewId: Int get() {
        return R.id.product_image_preview_list
    }

    override fun currentProductsGrid(): MKRecyclerView? {
        // If no layout manager is produced, no grid is set up and null is returned.
        val layoutManager = createGridLayoutManager(currentColumnCount) ?: return null

        layoutManager.spanSizeLookup = LocalSpanSizeLookupDelegate(this)
        layoutManager.isItemPrefetchEnabled = false

        adapter?.setItemLayoutId(currentItemLayoutId)

        val recyclerView = currentGrid
        recyclerView.addOnItemTouchListener(SimpleRecyclerItemTouchListener(context))
        // With no animator, notifyDataSetChanged redraws rows without change animations.
        recyclerView.itemAnimator = null
        recyclerView.setHasFixedSize(true)
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.adapter = adapter

        updateProductsGridPadding(recyclerView)

        recyclerView.addOnScrollListener(scrollListener)

        // Records the first visible position in the adapter, writing it only when it changes.
        scrollListener.registerExtraOnScrollListener { _, firstVisibleItem, _, _ ->
            adapter?.let { productListAdapter ->
                if (productListAdapter.lastVisiblePosition != firstVisibleItem) {
                    productListAdapter.lastVisiblePosition = firstVisibleItem
                }
            }
        }
        return recyclerView
    }

    override fun sendProductSelectedEvent(
        productInfo: ProductInfo,
        rUrl: String?,
        productPosition: Int
    ) {
        // Analytics is pushed before navigating. The filter JSON is sent only when
        // filterController exists, otherwise null.
        AnalyticsUtils.getHelper().pushProductListItemClick(
            context,
            sourceList,
            sourceListId,
            if (isFilterControllerInitialized) filterController.filtersJsonForAnalytics else null,
            productInfo,
            productPosition
        )
        // The opened product is tagged with the SIMILAR list, the PRODUCT place and the current
        // product key, or an empty string when there is none.
        Navigation.showSimilarProduct(
            context, productInfo, rUrl, Source(
                Source.SourceList.SIMILAR,
                Source.SourcePlace.PRODUCT,
                sourceListId,
                0,
                null
            )
        )
    }

    override fun requestProducts(offset: Int) {
        if (productKey == null) return
        // offset is not sent with the request. It only goes to ProductListObserver, which decides
        // between append and replace.
        val request = restApi.getSimilarProducts(productKey!!).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // The delay is applied after the response arrives because delaySubscription sits inside
        // flatMap. With 600, the list reaches the observer about 600 ms after the server answers.
        if (loadTimeoutMillis > 0) {
            request.flatMap { productList: ProductList? ->
                // nothing similar found: hide the whole block
                if (productList?.product_ids.isNullOrEmpty()) {
                    UiUtils.hide(this)
                }
                // An empty result has already hidden the view at this point, but it is still
                // forwarded after the delay.
                Observable.just(productList).delaySubscription(
                    loadTimeoutMillis.toLong(),
                    TimeUnit.MILLISECONDS
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }.subscribe(ProductListObserver(offset))
        } else {
            request.subscribe(ProductListObserver(offset))
        }
    }

    @Subscribe
    override fun refresh(needReloadBasketEvent: BasketController.NeedRefreshBasketEvent?) {
        // Every basket refresh rebinds all visible items.
        adapter?.notifyDataSetChanged()
    }

    @Subscribe
    override fun onRequestLoadMore(event: BindableLoadMoreRecyclerAdapter.LoadMoreEvent) {
        //no op
    }

    override fun updateProductsGridPadding(grid: MKRecyclerView) {
        // Padding is always cleared, whatever the parent would apply.
        grid.setPadding(0, 0, 0, 0)
    }

    override fun requestRefreshCampaigns() {
        super.requestRefreshCampaigns()
        // Each refresh hides the error view left by an earlier failure.
        UiUtils.hide(errorView)
    }

    fun onShowAllSimilarProductsClicked() {
        Navigation.showSimilarProducts(context, productKey)
    }

    fun setProductKey(productKey: String?) {
        this.productKey = productKey
        // sourceListId already reflects the new key here, so the analytics data is tagged with it.
        MKAnalytics.get().putData(
            this,
            MKAnalytics.mapOf("CH_LIST_KEY", sourceListId)
        )
        // Items already in the adapter are kept, so a new key loads nothing until the adapter is
        // empty.
        if (UiUtils.visible(this)) {
            if (adapter?.isEmpty() == true) {
                requestRefreshCampaigns()
            }
        }
    }

    fun setLoadTimeout(millis: Int) {
        loadTimeoutMillis = millis
    }

    fun setProductListCountLimit(maxCount: Int) {
        limitedMaxCount = maxCount
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Every visibility change runs update, so showing an empty view starts loading.
        update()
    }

    fun update() {
        if (UiUtils.visible(this)) {
            if (adapter?.isEmpty() == true) {
                requestRefreshCampaigns()
            }
        }
    }

    open fun setMaxHeight(maxHeight: Int) {
        // Repeated calls with the same value skip a relayout.
        if (screenHeight == maxHeight) {
            return
        }

        // Zero or negative values are ignored, so once a cap is set it cannot be cleared back to 0
        // here.
        if (maxHeight > 0) {
            screenHeight = maxHeight
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newHeightMeasureSpec = heightMeasureSpec
        // If the cap is 1200 and the parent offers 2000, or only 800, the height spec becomes
        // AT_MOST 1200 before the parent class measures.
        if (screenHeight > 0 && MeasureSpec.getSize(heightMeasureSpec) != screenHeight) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), screenHeight)
            newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(screenHeight, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }

    override val currentColumnCount: Int get() {
        return 2
    }

    override val currentItemLayoutId: Int get() {
        return R.layout.new_item_product_all_x2
    }

    /**
     * Exposed so LocalSpanSizeLookupDelegate can reach the parent's span rule.
     */
    override fun getSpanSize(position: Int): Int = super.getSpanSize(position)

    override fun createGridLayoutManager(spanCount: Int): GridLayoutManager? {
        // Each call replaces the stored manager, so gridLayoutManager always returns the one built
        // last.
        customGridLayoutManager = CompleteVisibleScrollGridLayoutManager(this, spanCount)
        return customGridLayoutManager
    }

    override val gridLayoutManager: GridLayoutManager? get() = customGridLayoutManager

    override val currentGrid: MKRecyclerView get() = gridList

    open fun forceStopScroller() {
        // The check avoids touching the grid before initViews has run.
        if (::gridList.isInitialized) {
            gridList.stopScroll()
        }
    }

    override fun hasFilterPane(): Boolean = false

    override val sourceList: Source.SourceList get() = Source.SourceList.SIMILAR_ALL

    /**
     * Falls back to an empty string while no key, or an empty key, is set.
     */
    override val sourceListId: String get() =
        if (TextUtils.isEmpty(productKey)) {
            ""
        } else productKey!!

    /**
     * No products are hidden from this list.
     */
    override fun getHiddenProducts(catalogData: CatalogData): List<ProductInfo> = ArrayList()

    override fun createViewScope(): AppModule.Builder? {
        return ViewScope.viewScope(context)
    }

    /**
     * True only once a non-empty product key has been set.
     */
    override val isInitialized: Boolean get() = !TextUtils.isEmpty(productKey)

    @Subscribe
    open fun onFragmentShowHideEvent(onFragmentShowHideEvent: BaseFragment.OnFragmentShowHideEvent) {
        // isShown also requires every ancestor to be visible. post runs the refresh on a later
        // message rather than inside the event dispatch.
        if (onFragmentShowHideEvent.isShow && UiUtils.visible(this) && isShown) {
            post { requestRefreshCampaigns() }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe
    override fun onCheckProductEvent(checkProductInWishList: WishlistController.Companion.CheckProductInWishList?) {
        adapter?.notifyDataSetChanged()
    }

    @Subscribe
    override fun onUpdateProductStockEvent(stockUpdateEvent: ProductStockUpdateEvent) {
        // Several instances may receive the same bus event; only a visible one lets the parent
        // handle it.
        if (UiUtils.visible(this)) {
            super.onUpdateProductStockEvent(stockUpdateEvent)
        }
    }

    @Subscribe
    override fun onResult(resultEvent: BaseActivity.ResultEvent) {
        super.onResult(resultEvent)
    }

    @Subscribe
    override fun onBuyClickedEvent(event: ProductClickHelper.OnBuyClickedEvent) {
        if (UiUtils.visible(this)) {
            super.onBuyClickedEvent(event)
        }
    }

    @Subscribe
    override fun onItemClickEvent(event: ProductClickHelper.OnClickedEvent) {
        if (UiUtils.visible(this)) {
            super.onItemClickEvent(event)
        }
    }

    @Subscribe
    override fun onProductSizeClickEventEvent(onProductListSizeBuyEvent: ProductListSizePane.OnProductListSizeBuyEvent?) {
        if (UiUtils.visible(this)) {
            super.onProductSizeClickEventEvent(onProductListSizeBuyEvent)
        }
    }

    @Subscribe
    override fun onWishlistClicked(event: ProductClickHelper.OnWishlistClickedEvent) {
        if (UiUtils.visible(this)) {
            super.onWishlistClicked(event)
        }
    }

    @Subscribe
    override fun onDisplayedProductImageEvent(event: ProductClickHelper.OnDisplayedProductImageEvent) {
        if (UiUtils.visible(this)) {
            super.onDisplayedProductImageEvent(event)
        }
    }

    @Subscribe
    override fun onRequestSelectProductSizeEvent(event: BuyController.RequestSelectProductSizeEvent?) {
        // Size requests for the product this block belongs to are left alone, so only requests for
        // listed products reach the parent.
        if (UiUtils.visible(this) && event?.get() != null && event.get().uuid != productKey) {
            super.onRequestSelectProductSizeEvent(event)
        }
    }

    @Subscribe
    override fun onInternetConnectionAvailableEvent(event: BaseActivity.OnInternetConnectionAvailableEvent?) {
        if (UiUtils.visible(this)) {
            super.onInternetConnectionAvailableEvent(event)
            // A restored connection also clears any error view shown by a failed load.
            UiUtils.hide(errorView)
        }
    }

    @Subscribe
    override fun onNewDisplayedProductItemsEvent(event: ProductListAdapter.OnNewDisplayedProductItemsEvent?) {
        if (UiUtils.visible(this)) {
            super.onNewDisplayedProductItemsEvent(event)
        }
    }

    @Subscribe
    override fun onRequestUpdateProductInfoEvent(event: ProductListAdapter.RequestUpdateProductInfoEvent?) {
        if (!UiUtils.visible(this)) {
            // A hidden view drops its pending update request instead of fetching.
            adapter?.resetRequestedUpdate()
        } else {
            val productsToUpdate = adapter?.getProductsToUpdate()
            if (productsToUpdate != null) {
                // Guests get an empty Wishlist so zip still emits once the product info arrives.
                val wishlistRequest = if (authController.authorized()) {
                    wishlistController.getProductsInWishlist(productsToUpdate.mIds)
                } else {
                    Observable.just(Wishlist())
                }

                // Product info and wishlist state are combined by SimilarProductDetailsObserver,
                // and the result updates only the positions between the min and max positions
                // given.
                Observable.zip(
                    restApi.getProductInfo(
                        null,
                        productsToUpdate.mIds,
                        profileController.userProfileInfo?.cache_segment
                    ),
                    wishlistRequest,
                    SimilarProductDetailsObserver()
                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        ProductInfoObserver(
                            productsToUpdate.mMinPositionToUpdate,
                            productsToUpdate.mMaxPositionToUpdate
                        )
                    )
            }
        }
    }

    @Subscribe
    open fun onRetry(retryClickedEvent: ErrorView.RetryClickedEvent) {
        // A view with no context ignores retries.
        val context = context ?: return
        // Retries raised from another context, or while the fragment is hidden, are ignored.
        if (!retryClickedEvent.isAnotherContext(context) && isFragmentVisible && UiUtils.visible(this)) {
            if (adapter?.isEmpty() == true) {
                requestRefreshCampaigns()
            }
        }
    }

    /**
     * offset is the value requestProducts received; zero or less is treated as the first page.
     */
    inner class ProductListObserver(private val offset: Int) : Observer<ProductList?> {
        override fun onCompleted() {
            // The refresh indicator is stopped only on success, not in onError.
            refreshController?.onStopRefresh()
        }

        override fun onError(e: Throwable?) {
            adapter?.onLoadMoreError()
            val restApiError = RestUtils.getRestApiError(e)
            hideProgress()
            // A 404 on the first page returns here. The error view is not shown and the connection
            // error is not reported.
            if (restApiError != null && restApiError.responseStatus == 404 && offset <= 0) {
                return
            }
            // The error view appears only for an empty adapter on the first page, but the
            // connection message is shown for any empty adapter.
            if (adapter?.isEmpty() == true) {
                if (offset <= 0) {
                    UiUtils.show(errorView)
                }
                ConnectionErrorHandler.show(context, e?.toString())
            }
        }

        override fun onNext(productList: ProductList?) {
            hideProgress()
            var productIds = productList?.product_ids
            // With 30 ids and a limit of 20, only the first 20 are kept and the footer is turned
            // off.
            if (offset <= 0 && limitedMaxCount > 0
                && productIds != null && productIds.isNotEmpty()
                && productIds.size > limitedMaxCount
            ) {
                productIds = productIds.subList(0, limitedMaxCount)
                adapter?.setDisableFooter(true)
            }
            // A negative offset or an empty or missing adapter appends the ids; otherwise the
            // adapter replaces items starting at offset.
            if (offset < 0 || adapter?.itemCount ?: 0 <= 0) {
                adapter?.appendLoadedMore(productIds)
            } else {
                adapter?.removeAndReplace(productIds, offset)
            }
            // Runs after the adapter holds the new ids.
            subscribeVisibleProducts()
        }
    }
}
