/*
 * Shows a single-row, horizontally scrolling strip of products keyed by a product id, built on
 * NewProductListView and driven by event-bus messages. initViews looks up mGridList and
 * mErrorView, which later code dereferences with !!, so initViews must run before onFinishInflate,
 * currentProductsGrid or detach. Most event handlers drop the event while the view is not visible
 * and otherwise defer to the base class. Product info and wishlist membership for displayed items
 * are fetched together and pushed to the adapter. NewProductObserver trims a first-page result to
 * mLimitedMaxCount before handing ids to the adapter.
 */
package ua.telviro.ui.product.landing.sections.products.old

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.otto.Subscribe
import java.net.HttpURLConnection
import javax.inject.Inject
import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.AppModule
import ua.telviro.R
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.ProductList
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.Wishlist
import ua.telviro.data.websocket.ProductStockUpdateEvent
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.product.ViewScope
import ua.telviro.ui.products.NewProductListView
import ua.telviro.ui.products.ProductClickHelper
import ua.telviro.ui.products.ProductListAdapter
import ua.telviro.ui.tools.BindableLoadMoreRecyclerAdapter
import ua.telviro.ui.tools.CompleteVisibleScrollGridLayoutManager
import ua.telviro.ui.tools.SimpleRecyclerItemTouchListener
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.ui.view.ErrorView
import ua.telviro.ui.view.MKRecyclerView
import ua.telviro.ui.wishlist.products.CatalogData
import ua.telviro.ui.wishlist.products.ProductDetailsObserver
import ua.telviro.utils.RestUtils

class HorizontalProductsView : NewProductListView {
    var mGridList: MKRecyclerView? = null

    @Inject
    lateinit var mAuthController: AuthController
    private var mGridLayoutManager: CompleteVisibleScrollGridLayoutManager? = null
    /**
     * Created eagerly and handed out through productListAdapter; onFinishInflate gives it the
     * injected AuthController.
     */
    private val mProductListAdapter: ProductListAdapter = ProductListAdapter(null)

    @Inject
    lateinit var mRestApi: RestApi
    /**
     * Null or empty means the strip is not initialized and sourceListId reports an empty string.
     */
    private var mProductId: String? = null
    /**
     * Zero or less leaves measurement untouched; only a positive value makes onMeasure force the
     * height.
     */
    private var mScreenHeight = 0

    var mErrorView: ErrorView? = null
    /**
     * Caps how many ids a first-page load keeps; zero or less disables the cap.
     */
    private var mLimitedMaxCount = MAX_NEW_PRODUCT_LIST_COUNT

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    public override val productListAdapter: ProductListAdapter
        get() = mProductListAdapter

    public override val gridLayoutManager: GridLayoutManager?
        get() = mGridLayoutManager

    override val currentTransitionViewId: Int
        get() = R.id.product_image_preview_list
    override val currentItemLayoutId: Int
        get() = R.layout.landing_item_product_horizontal
    public override val currentColumnCount: Int
        get() = 1
    override val currentGrid: MKRecyclerView
        get() = mGridList!!

    /**
     * The manager is kept in mGridLayoutManager so the gridLayoutManager getter returns this same
     * instance; it lays items out horizontally and not reversed.
     */
    public override fun createGridLayoutManager(spanCount: Int): GridLayoutManager {
        val manager = CompleteVisibleScrollGridLayoutManager(this, spanCount, RecyclerView.HORIZONTAL, false)
        mGridLayoutManager = manager
        return manager
    }

    public override fun createViewScope(): AppModule.Builder? {
        return ViewScope.viewScope(context)
    }

    override fun currentProductsGrid(): MKRecyclerView {
        val manager = createGridLayoutManager(currentColumnCount)
        manager.setSpanSizeLookup(SpanSizeLookupDelegate(this))
        // Item prefetch is off, so items are only bound when they actually scroll in.
        manager.isItemPrefetchEnabled = false
        adapter!!.setItemLayoutId(currentItemLayoutId)
        val grid = currentGrid
        grid.addOnItemTouchListener(SimpleRecyclerItemTouchListener(context))
        grid.itemAnimator = null
        grid.setHasFixedSize(true)
        grid.layoutManager = manager
        grid.adapter = adapter
        grid.addOnScrollListener(scrollListener)
        // On each scroll callback the reported position is written to the adapter's
        // lastVisiblePosition, but only when it differs from the stored value.
        scrollListener.registerExtraOnScrollListener { _: RecyclerView, position: Int, _: Int, _: Int ->
            val adapter = adapter
            if (adapter!!.lastVisiblePosition != position) {
                adapter.lastVisiblePosition = position
            }
        }
        return grid
    }

    /**
     * Nothing is hidden, so every product in the catalog data is shown.
     */
    public override fun getHiddenProducts(catalogData: CatalogData): List<ProductInfo> {
        return ArrayList()
    }

    public override val sourceList: Source.SourceList
        get() = Source.SourceList.SIMILAR_ALL
    public override val sourceListId: String
        get() = if (TextUtils.isEmpty(mProductId)) "" else mProductId!!

    public override val isInitialized: Boolean
        get() = !TextUtils.isEmpty(mProductId)

    @Subscribe
    override fun onItemClickEvent(event: ProductClickHelper.OnClickedEvent) {
        // A strip that is not visible ignores clicks, leaving them to whichever view is visible.
        if (!UiUtils.visible(this)) {
            return
        }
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
    fun onFragmentShowHideEvent(event: BaseFragment.OnFragmentShowHideEvent) {
        // The refresh is posted so it runs after the current message, and only when the fragment
        // is being shown and this view is both visible and shown.
        if (event.isShow && UiUtils.visible(this) && isShown) {
            post { requestRefreshCampaigns() }
        }
    }

    /**
     * Load-more requests are consumed with no action, so the strip never pages past what it
     * already holds.
     */
    @Subscribe
    public override fun onRequestLoadMore(event: BindableLoadMoreRecyclerAdapter.LoadMoreEvent) {
    }

    @Subscribe
    override fun onRequestUpdateProductInfoEvent(event: ProductListAdapter.RequestUpdateProductInfoEvent?) {
        if (!UiUtils.visible(this)) {
            // Pending update requests are cleared so a hidden strip does not keep them queued.
            adapter!!.resetRequestedUpdate()
            return
        }
        val productsToUpdate = adapter!!.getProductsToUpdate()
        if (productsToUpdate.mIds.isEmpty()) {
            return
        }
        // Guests get an empty Wishlist so zip still has a value to pair with the product info.
        val productsInWishlist: Observable<Wishlist?> = if (mAuthController.authorized()) {
            wishlistController.getProductsInWishlist(productsToUpdate.mIds)
        } else {
            Observable.just<Wishlist?>(Wishlist())
        }
        val responseApiObservable = mRestApi.getProductInfo(null, productsToUpdate.mIds, profileController.userProfileInfo?.cache_segment)
        // zip waits for both sources and merges them with ProductDetailsObserver; work runs on the
        // io scheduler and the result is delivered on the main thread to an observer limited to
        // the min-to-max positions that asked for updates.
        Observable.zip(
            responseApiObservable,
            productsInWishlist,
            ProductDetailsObserver()
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ProductInfoObserver(productsToUpdate.mMinPositionToUpdate, productsToUpdate.mMaxPositionToUpdate))
    }

    @Subscribe
    public override fun onResult(event: BaseActivity.ResultEvent) {
        super.onResult(event)
    }

    @Subscribe
    override fun onUpdateProductStockEvent(event: ProductStockUpdateEvent) {
        if (!UiUtils.visible(this)) {
            return
        }
        super.onUpdateProductStockEvent(event)
    }

    @Subscribe
    override fun onWishlistClicked(event: ProductClickHelper.OnWishlistClickedEvent) {
        if (!UiUtils.visible(this)) {
            return
        }
        super.onWishlistClicked(event)
    }

    @Subscribe
    override fun onInternetConnectionAvailableEvent(event: BaseActivity.OnInternetConnectionAvailableEvent?) {
        if (!UiUtils.visible(this)) {
            return
        }
        super.onInternetConnectionAvailableEvent(event)
        // Once the connection is back the error view from a failed first load is hidden.
        UiUtils.hide(mErrorView)
    }

    public override fun hasFilterPane(): Boolean {
        return false
    }

    override fun sendProductSelectedEvent(productInfo: ProductInfo, rUrl: String?, productPosition: Int) {
    }

    override fun init() {
    }

    override fun initViews() {
        super.initViews()
        mGridList = findViewById(R.id.horizontal_grid_products)
        mErrorView = findViewById(R.id.error_view)
    }

    // Forces the measured height to mScreenHeight when one is set
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        // Example: with mScreenHeight 800 and an incoming height spec of 600, the measured size is
        // set to 800 and super receives an AT_MOST 800 spec; when the spec already equals 800
        // nothing changes.
        if (mScreenHeight > 0 && View.MeasureSpec.getSize(heightMeasureSpec) != mScreenHeight) {
            setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), mScreenHeight)
            heightSpec = View.MeasureSpec.makeMeasureSpec(mScreenHeight, View.MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping the layout manager, adapter and scroll listeners leaves gridLayoutManager null
        // until currentProductsGrid builds a new one.
        mGridList!!.layoutManager = null
        mGridList!!.adapter = null
        mGridList!!.clearOnScrollListeners()
        mGridLayoutManager = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Up to six off-screen item views are kept without rebinding.
        mGridList!!.setItemViewCacheSize(6)
        mGridList!!.isDrawingCacheEnabled = true

        mProductListAdapter.setAuthController(mAuthController)

        // The footer is turned off and the filter controller is told column counts cannot change,
        // matching the fixed single column.
        adapter!!.setDisableFooter(true)
        filterController.setSupportedChangeColumnCount(false)
    }

    /**
     * mOffset is the list offset of the load; zero or less is treated as the first page.
     */
    inner class NewProductObserver(private val mOffset: Int) : Observer<ProductList> {
        override fun onCompleted() {
            refreshController.onStopRefresh()
        }

        override fun onError(e: Throwable?) {
            adapter!!.onLoadMoreError()
            val restApiError = RestUtils.getRestApiError(e)
            hideProgress()
            // A 404 on the first page is treated as an empty list: no error view or error message.
            if (restApiError != null && restApiError.responseStatus == HttpURLConnection.HTTP_NOT_FOUND && mOffset <= 0) {
                return
            }
            // The error view appears only for a first-page failure, while ConnectionErrorHandler
            // runs for every error that gets this far.
            if (mOffset <= 0) {
                UiUtils.show(mErrorView)
            }
            ConnectionErrorHandler.show(context, e?.toString())
        }

        override fun onNext(newProductList: ProductList?) {
            hideProgress()
            var productIds = newProductList?.product_ids
            // Example: 35 ids at offset 0 with a cap of 20 keeps ids 0 to 19 and disables the
            // footer; at offset 20 all ids pass through uncut.
            if (mOffset <= 0 && mLimitedMaxCount > 0 && productIds != null && productIds.size > mLimitedMaxCount) {
                productIds = productIds.subList(0, mLimitedMaxCount)
                adapter!!.setDisableFooter(true)
            }
            // With items already present and a non-negative offset, the ids replace the adapter's
            // contents from that offset; an empty adapter or a negative offset appends instead.
            if (mOffset >= 0) {
                if (adapter!!.itemCount > 0) {
                    adapter!!.removeAndReplace(productIds.orEmpty(), mOffset)
                } else {
                    adapter!!.appendLoadedMore(productIds.orEmpty())
                }
            } else {
                adapter!!.appendLoadedMore(productIds.orEmpty())
            }
            // Called after the adapter changes so the newly shown products are subscribed.
            subscribeVisibleProducts()
        }
    }

    override fun requestProducts(offset: Int) {
    }

    @Subscribe
    public override fun onDisplayedProductImageEvent(event: ProductClickHelper.OnDisplayedProductImageEvent) {
        if (!UiUtils.visible(this)) {
            return
        }
        super.onDisplayedProductImageEvent(event)
    }

    fun setProductKey(productKey: String?) {
        mProductId = productKey
        // The analytics key is recorded even when the id is null, in which case sourceListId
        // supplies an empty string.
        MKAnalytics.get().putData(this, MKAnalytics.mapOf("CH_LIST_KEY", sourceListId))
        // A refresh starts only when the strip is visible and has no items yet, so setting the
        // same key again on a filled strip does not reload.
        if (UiUtils.visible(this) && adapter != null && adapter!!.isEmpty()) {
            requestRefreshCampaigns()
        }
    }

    override fun requestRefreshCampaigns() {
        super.requestRefreshCampaigns()
        // Each refresh hides the error view left by an earlier failure.
        UiUtils.hide(mErrorView)
    }

    companion object {
        /**
         * Default cap applied to first-page product lists.
         */
        const val MAX_NEW_PRODUCT_LIST_COUNT = 20
    }
}
