/*
 * Shows related products as one horizontally scrolling row whose product keys are pushed in
 * through setProductKeys, with the list capped at MAX_PRODUCT_LIST_COUNT. The Otto @Subscribe
 * handlers mostly pass events to the base class, and several first check visibility so that a
 * hidden instance ignores events on the shared bus. When the adapter asks for fresh details,
 * onRequestUpdateProductInfoEvent combines product info with wishlist state off the main thread
 * and then updates the requested position range. ProductObserver applies a page of product ids to
 * the adapter, choosing between replacing and appending by offset.
 */
package ua.telviro.ui.product.related

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.otto.Subscribe
import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.AppModule
import ua.telviro.R
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.rest.entities.api2.FilterTypeId
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.ProductList
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.Wishlist
import ua.telviro.data.websocket.ProductStockUpdateEvent
import ua.telviro.facilities.error.AppErrorHandler
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.basket.NewBasketFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.product.BuyController
import ua.telviro.ui.product.ViewScope
import ua.telviro.ui.product.landing.fragment.main.ProductLandingFragment
import ua.telviro.ui.products.BaseProductItemView
import ua.telviro.ui.products.ProductClickHelper
import ua.telviro.ui.products.ProductListAdapter
import ua.telviro.ui.products.ProductListSizePane
import ua.telviro.ui.products.related.RelatedProductsView
import ua.telviro.ui.tools.CompleteVisibleScrollGridLayoutManager
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.ui.view.ErrorView
import ua.telviro.ui.view.MKRecyclerView
import ua.telviro.ui.wishlist.products.ProductDetailsObserver
import ua.telviro.utils.RestUtils

open class RelatedProductsHorizontalView : RelatedProductsView {
    /**
     * Created eagerly and handed to the base class through productListAdapter.
     */
    private val mProductListAdapter = ProductListAdapter(null)
    override var mErrorView: ErrorView? = null
    /**
     * Kind id from the last accepted setProductKeys call; a repeat call with the same non-null
     * kind is ignored.
     */
    private var mProductKindId: String? = null
    /**
     * Starts at LOAD_TIMEOUT_MILLIS; setProductKeys sets it to zero when the host is the basket.
     */
    private var mLoadTimeoutMillis = LOAD_TIMEOUT_MILLIS

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    /**
     * Horizontal and not reversed, so items run left to right; the manager is kept in
     * mGridLayoutManager as well as returned.
     */
    override fun createGridLayoutManager(spanCount: Int): GridLayoutManager {
        val layoutManager =
            CompleteVisibleScrollGridLayoutManager(this, spanCount, LinearLayoutManager.HORIZONTAL, false)
        mGridLayoutManager = layoutManager
        return layoutManager
    }

    /**
     * Limits the view scope to the basket and product landing fragments.
     */
    override fun createViewScope(): AppModule.Builder? {
        return ViewScope.viewScope(
            context, listOf<Class<out Fragment>>(
                NewBasketFragment::class.java,
                ProductLandingFragment::class.java
            )
        )
    }

    override fun forceStopScroller() {}
    /**
     * With horizontal orientation, a span count of one gives a single row.
     */
    override val currentColumnCount: Int get() {
        return 1
    }

    override val currentItemLayoutId: Int get() {
        return R.layout.new_item_product_horizontal
    }

    override val productListAdapter: ProductListAdapter? get() {
        return mProductListAdapter
    }

    /**
     * Tags list analytics with the cart source in the basket and the product source everywhere
     * else.
     */
    override val sourceList: Source.SourceList get() {
        return if (baseFragment is NewBasketFragment) {
            Source.SourceList.RELATED_CART
        } else Source.SourceList.RELATED_PRODUCT
    }

    override fun hasFilterPane(): Boolean {
        return false
    }

    override fun initViews() {
        super.initViews()
        // Looked up after the base init so the error view from the inflated layout is found.
        mErrorView = findViewById<ErrorView>(R.id.error_view)
    }

    @Subscribe
    override fun onBuyClickedEvent(event: ProductClickHelper.OnBuyClickedEvent) {
        super.onBuyClickedEvent(event)
    }

    @Subscribe
    override fun onDisplayedProductImageEvent(event: ProductClickHelper.OnDisplayedProductImageEvent) {
        // Hidden instances ignore image-display events meant for visible lists.
        if (!UiUtils.visible(this)) {
            return
        }
        super.onDisplayedProductImageEvent(event)
    }

    override fun onFinishInflate() {
        // The limit is set before super.onFinishInflate so it is already in place while the base
        // class finishes inflating.
        setProductListCountLimit(MAX_PRODUCT_LIST_COUNT)
        super.onFinishInflate()
        // The adapter may still be null here, so the auth controller is passed only if it exists.
        if (adapter != null) {
            adapter!!.setAuthController(authController)
        }
    }

    @Subscribe
    override fun onFragmentShowHideEvent(event: BaseFragment.OnFragmentShowHideEvent) {
        super.onFragmentShowHideEvent(event)
    }

    @Subscribe
    override fun onInternetConnectionAvailableEvent(event: BaseActivity.OnInternetConnectionAvailableEvent?) {
        super.onInternetConnectionAvailableEvent(event)
    }

    @Subscribe
    override fun onItemClickEvent(event: ProductClickHelper.OnClickedEvent) {
        super.onItemClickEvent(event)
    }

    @Subscribe
    override fun onNewDisplayedProductItemsEvent(event: ProductListAdapter.OnNewDisplayedProductItemsEvent?) {
        if (!UiUtils.visible(this)) {
            return
        }
        super.onNewDisplayedProductItemsEvent(event)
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
    override fun onRequestUpdateProductInfoEvent(event: ProductListAdapter.RequestUpdateProductInfoEvent?) {
        // A hidden view makes no network call but still resets the adapter's requested update.
        if (!UiUtils.visible(this)) {
            adapter!!.resetRequestedUpdate()
            return
        }
        // Holds the ids to refresh and the lowest and highest adapter positions they cover.
        val productsToUpdate = adapter!!.getProductsToUpdate()
        // Anonymous users get an empty Wishlist, so zip still gets one item from each source and
        // emits.
        val productsInWishlist: Observable<Wishlist?> =
            if (authController.authorized()) wishlistController.getProductsInWishlist(
                productsToUpdate.mIds
            ) else Observable.just<Wishlist?>(Wishlist())
        // ProductDetailsObserver merges each product info response with its wishlist result; the
        // work runs on the io scheduler and the result is delivered on the main thread to a
        // ProductInfoObserver bounded by the min and max positions.
        Observable.zip(
            restApi.getProductInfo(
                null,
                productsToUpdate.mIds,
                profileController.userProfileInfo?.cache_segment
            ),
            productsInWishlist,
            ProductDetailsObserver()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ProductInfoObserver(
                    productsToUpdate.mMinPositionToUpdate,
                    productsToUpdate.mMaxPositionToUpdate
                )
            )
    }

    @Subscribe
    override fun onResult(event: BaseActivity.ResultEvent) {
        super.onResult(event)
    }

    @Subscribe
    override fun onRetry(event: ErrorView.RetryClickedEvent) {
        // Retry clicks from another context's error view are ignored.
        if (event.isAnotherContext(context)) {
            return
        }
        if (isFragmentVisible && UiUtils.visible(this)) {
            UiUtils.hide(mErrorView)
            if (adapter != null) {
                // A reload is requested only when nothing is loaded yet, so an already filled row
                // is kept.
                if (adapter!!.isEmpty()) {
                    requestRefreshCampaigns()
                }
            }
        }
    }

    @Subscribe
    override fun onUpdateProductStockEvent(event: ProductStockUpdateEvent) {
        super.onUpdateProductStockEvent(event)
    }

    @Subscribe
    override fun onWishlistClicked(event: ProductClickHelper.OnWishlistClickedEvent) {
        super.onWishlistClicked(event)
    }

    override fun requestProducts(offset: Int) {
        println()
    }

    override fun setMaxHeight(maxHeight: Int) {}
    fun setProductKeys(
        productKeys: List<String>?,
        relatedProductKeys: List<String>?,
        productKindId: String?
    ) {
        // Without an adapter nothing can be shown, so a non-fatal exception is recorded and the
        // call returns.
        if (adapter == null) {
            FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Related products cant be initialized"))
            return
        }
        // Same kind as last time means no reload; a null kind always reloads.
        if (mProductKindId != null && mProductKindId == productKindId) {
            return
        }
        if (baseFragment is NewBasketFragment) {
            // Inside the basket the load timeout is set to zero.
            mLoadTimeoutMillis = 0
        }
        mProductKindId = productKindId
        mProductKeys = productKeys
        mRelatedProductKeys = relatedProductKeys
        // Records the kind filter for analytics and resets the viewed-item tracking for this list.
        MKAnalytics.get().putData(
            this, MKAnalytics.mapOf(
                "CH_FILTERS",
                FilterTypeId.KIND.typeId + "=" + mProductKindId
            )
        )
        MKAnalytics.get().pushEvent(this, EventType.VIEW_LIST_ITEM_RESET)
        // Clears the old row before the new keys are applied.
        adapter!!.replaceWith(ArrayList<String>())
        UiUtils.show(this)
        requestRefreshCampaigns()
        hideProgress()
        // The key list is fixed, so no load-more footer is shown.
        adapter!!.setDisableFooter(true)
        // Null keys are passed on as a null list; otherwise the row scrolls back to its start so
        // the new keys show from the first item.
        if (mRelatedProductKeys == null) {
            adapter!!.replaceWith(null as ArrayList<String>?)
        } else {
            gridLayoutManager?.scrollToPosition(0)
            adapter!!.replaceWith(mRelatedProductKeys.orEmpty())
        }
    }

    override fun updateDisplayedItems() {
        // Does nothing when there is no current grid.
        val productsGrid = currentGrid ?: return
        val N = productsGrid.childCount
        for (i in 0 until N) {
            // Only product item views are rebound; any other child is skipped.
            if (productsGrid.getChildAt(i) !is BaseProductItemView) {
                continue
            }
            val view: BaseProductItemView = productsGrid.getChildAt(i) as BaseProductItemView
            val info: ProductInfo? = adapter!!.getProductInfo(view.productId)
            // A child is rebound only when the adapter already holds its info, using the current
            // login state.
            if (info != null) {
                view.bindTo(
                    info,
                    view.productId,
                    view.itemPosition,
                    authController.authorized()
                )
            }
        }
    }

    override fun updateProductsGridPadding(grid: MKRecyclerView) {}

    /**
     * mOffset of zero or less marks a first-page load; the offset also picks between replacing and
     * appending in onNext.
     */
    inner class ProductObserver(private val mOffset: Int) : Observer<ProductList?> {
        override fun onCompleted() {
            refreshController.onStopRefresh()
        }

        override fun onError(e: Throwable?) {
            adapter!!.onLoadMoreError()
            val error: AppErrorHandler.RestApiError? = RestUtils.getRestApiError(e)
            hideProgress()
            // A 404 on the first page ends quietly, with no error view and no connection message.
            if (error != null && error.responseStatus == 404 && mOffset <= 0) {
                return
            }
            // Only a first-page failure shows the error view; later pages show just the connection
            // error.
            if (mOffset <= 0) {
                UiUtils.show(mErrorView)
            }
            ConnectionErrorHandler.show(context, e?.toString())
        }

        override fun onNext(productList: ProductList?) {
            hideProgress()

            // a first page longer than the limit disables the footer
            val products: List<String>? = productList?.product_ids
            var truncatedIds: ArrayList<String>? = null
            // For example, with a limit of 20 and a first page of 35 ids, only the first 20 are
            // kept; other pages disable the footer only when there is no cursor.
            if (mOffset <= 0 && mLimitedMaxCount > 0 && products != null && products.size > mLimitedMaxCount) {
                truncatedIds = ArrayList(products.subList(0, mLimitedMaxCount))
                adapter!!.setDisableFooter(true)
            } else {
                adapter!!.setDisableFooter(productList?.cursor == null)
            }
            if (productList == null) {
                adapter!!.replaceWith(null as ArrayList<String>?)
            } else {
                val productIds = truncatedIds ?: productList.product_ids
                // Offset 0 on a filled adapter replaces its items, a positive offset appends a
                // page, and an empty adapter or a negative offset always appends.
                if (mOffset >= 0) {
                    if (adapter!!.getItemCount() > 0) {
                        if (mOffset == 0) {
                            adapter!!.replaceWith(productIds)
                        } else {
                            adapter!!.appendLoadedMore(productIds)
                        }
                    } else {
                        adapter!!.appendLoadedMore(productIds) // append to 0
                    }
                } else {
                    adapter!!.appendLoadedMore(productIds)
                }
            }
            // Subscribes the products now on screen after the list changes.
            subscribeVisibleProducts()
        }
    }

    companion object {
        /**
         * Upper bound on items in the row, applied in onFinishInflate and to first pages in
         * ProductObserver.
         */
        const val MAX_PRODUCT_LIST_COUNT = 20
        /**
         * Default load timeout in milliseconds.
         */
        const val LOAD_TIMEOUT_MILLIS = 500
    }
}
