/*
 * Shows a shared wishlist, identified by the fragment argument "list_ref", as a product grid
 * loaded from restApi.getSharedWishlist in pages of 20. Each response passes through
 * ProductObserver, which sets the view's offset field, builds the header once, and either replaces
 * or appends product ids in the adapter before subscribing visible products. Full product details
 * arrive later through onRequestUpdateProductInfoEvent, which zips product info with wishlist
 * membership. Most event-bus handlers only re-declare @Subscribe and delegate to the superclass,
 * and load errors end in handleProductListLoadError.
 */
package ua.telviro.ui.favourites.fragments.shared

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.squareup.otto.Subscribe
import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.R
import ua.telviro.data.SuccessCallback
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.basket.BasketController
import ua.telviro.data.rest.entities.ApiResultError
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.ProductInfoList
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.Wishlist
import ua.telviro.data.rest.entities.api2.WishlistItemAddDefault
import ua.telviro.data.rest.entities.api2.favourites.lists.CustomWishlist
import ua.telviro.data.websocket.ProductStockUpdateEvent
import ua.telviro.data.wishlist.WishlistController
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.favourites.fragments.common.list_header.PopularListHeaderView
import ua.telviro.ui.favourites.fragments.common.list_header.PopularListToolbarView
import ua.telviro.ui.favourites.fragments.common.utils.ShowEmptyWishListEvent
import ua.telviro.ui.favourites.fragments.common.utils.wishlistItemToProductsIds
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.product.BuyController
import ua.telviro.ui.products.NewProductListView
import ua.telviro.ui.products.NewWishlistView
import ua.telviro.ui.products.ProductClickHelper
import ua.telviro.ui.products.ProductListAdapter
import ua.telviro.ui.products.ProductListSizePane
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.tools.BindableLoadMoreRecyclerAdapter
import ua.telviro.ui.wishlist.products.NewProductDetailsWithLabelsObserver
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.MarginUtils
import ua.telviro.utils.RestUtils

class SharedWishListView constructor(context: Context, attrs: AttributeSet?) : NewWishlistView(context, attrs) {


    @Subscribe
    override fun onBuyClickedEvent(event: ProductClickHelper.OnBuyClickedEvent) {
        super.onBuyClickedEvent(event)
    }

    @Subscribe
    override fun onCheckProductEvent(event: WishlistController.Companion.CheckProductInWishList?) {
        // Unlike the superclass path, this simply redraws every row so wishlist marks reflect the
        // checked state.
        adapter?.notifyDataSetChanged()
    }

    @Subscribe
    override fun onDisplayedProductImageEvent(event: ProductClickHelper.OnDisplayedProductImageEvent) {
        super.onDisplayedProductImageEvent(event)
    }

    @Subscribe
    override fun onItemClickEvent(event: ProductClickHelper.OnClickedEvent) {
        super.onItemClickEvent(event)
    }

    @Subscribe
    override fun onNewDisplayedProductItemsEvent(event: ProductListAdapter.OnNewDisplayedProductItemsEvent?) {
        super.onNewDisplayedProductItemsEvent(event)
    }

    @Subscribe
    override fun onProductSizeClickEventEvent(event: ProductListSizePane.OnProductListSizeBuyEvent?) {
        super.onProductSizeClickEventEvent(event)
    }

    override fun onRefresh() {
        // isInitialized is always true in this class, so only visibility gates the refresh.
        if (isInitialized && isFragmentVisible) {
            var firstVisibleSearchPosition = -1
            var lastVisiblePosition = -1
            gridLayoutManager?.let { firstVisibleSearchPosition = it.findFirstVisibleItemPosition() }
            gridLayoutManager?.let { lastVisiblePosition = it.findLastVisibleItemPosition() }
            // Redraws just the visible rows, e.g. first 4 and last 9 gives
            // notifyItemRangeChanged(4, 6); an empty grid reports -1 as first position and skips
            // this.
            if (firstVisibleSearchPosition >= 0 && (lastVisiblePosition <= adapter!!.itemCount - 1)) {
                adapter!!.notifyItemRangeChanged(
                        firstVisibleSearchPosition, (lastVisiblePosition - firstVisibleSearchPosition + 1)
                )
            }

            // The reload always uses offset 0, so ProductObserver rebuilds the list from the start
            // with the first page.
            requestProducts(0)
        }
    }

    @Subscribe
    override fun onRequestLoadMore(event: BindableLoadMoreRecyclerAdapter.LoadMoreEvent) {
        if (!event.isEqualsAdapter(adapter) || !isFragmentVisible) {
            return
        }
        // The !! calls throw if the fragment reference was cleared or has no arguments.
        val listRef = baseFragmentRef.get()!!.arguments!!.getString("list_ref")
        val page = event.get() as Int
        // The reference kept for page - 1 serves as the cursor for this page, and
        // ProductObserver(page) stores page as the view's offset.
        restApi.getSharedWishlist(listRef!!, adapter!!.getWishlistReference(page - 1), 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProductObserver(page))
    }

    @Subscribe
    override fun onRequestSelectProductSizeEvent(event: BuyController.RequestSelectProductSizeEvent?) {
        super.onRequestSelectProductSizeEvent(event)
    }

    @Subscribe
    override fun onRequestUpdateProductInfoEvent(event: ProductListAdapter.RequestUpdateProductInfoEvent?) {
        if (!isFragmentVisible) {
            // Clears the adapter's pending update so a later event while visible can request it
            // again.
            adapter!!.resetRequestedUpdate()
            return
        }
        val data = adapter!!.getProductsToUpdate()
        // Nothing to fetch, so no network call is made.
        if (data.mIds.isEmpty()) {
            return
        }
        // Signed-out users get an empty Wishlist so zip still receives one item from each source
        // and emits.
        val wishlistListObs: Observable<Wishlist?> = if (authController.authorized()) {
            wishlistController.getProductsInWishlist(data.mIds)
        } else {
            Observable.just<Wishlist?>(Wishlist())
        }
        // NewProductDetailsWithLabelsObserver combines the two results, and ProductInfoObserver
        // refreshes only the position range the adapter asked to update.
        Observable.zip(
                getProductInfoList(data),
                wishlistListObs,
                NewProductDetailsWithLabelsObserver()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        ProductInfoObserver(data.mMinPositionToUpdate, data.mMaxPositionToUpdate)
                )
    }

    @Subscribe
    override fun onResult(event: BaseActivity.ResultEvent) {
        super.onResult(event)
    }

    @Subscribe
    override fun onUpdateProductStockEvent(event: ProductStockUpdateEvent) {
        super.onUpdateProductStockEvent(event)
    }

    @Subscribe
    override fun onWishlistClicked(event: ProductClickHelper.OnWishlistClickedEvent) {
        super.onWishlistClicked(event)
    }

    @Subscribe
    override fun refresh(needReloadBasketEvent: BasketController.NeedRefreshBasketEvent?) {
        adapter?.notifyDataSetChanged()
    }

    override fun addToWishlist(itemAdd: WishlistItemAddDefault, isOnboardingInProgress: Boolean) {
        // Only products already loaded in the adapter are added, since analytics later reads their
        // ProductInfo from it.
        if (adapter!!.getProductInfo(itemAdd.productUuid) != null) {
           wishlistController.addToDefaultWishlist(
                    context, itemAdd.productUuid, itemAdd.source,
                    object : SuccessCallback<Boolean>() {
                        override fun onSuccess(customWishlistExits: Boolean) {
                            // The Boolean from the controller selects which analytics branch runs:
                            // true sends add events, false sends remove events.
                            sendAnalytics(customWishlistExits, itemAdd.productUuid!!)
                        }
                    })
        }
    }

    /**
     * Each branch sends two events: a detailed one through AnalyticsUtils with the product info
     * and a plain event type through MKAnalytics.
     */
    private fun sendAnalytics(isAdd: Boolean, productId: String) {
        if (isAdd) {
            AnalyticsUtils.getHelper().pushAddToWishlist(
                    adapter!!.getProductInfo(productId),
                    wishlistAnalyticsContext,
                    context,
                    sourceListId
            )
            MKAnalytics.get().pushEvent(EventType.WISHLIST_ADD)
        } else {
            AnalyticsUtils.getHelper().pushRemoveFromWishlist(
                    adapter!!.getProductInfo(productId),
                    wishlistAnalyticsContext
            )
            MKAnalytics.get().pushEvent(EventType.WISHLIST_REMOVE)
        }
    }

    override val wishlistAnalyticsContext: Source.SourceList get() {
        return Source.SourceList.WISHLIST
    }

    /**
     * Refresh, progress and load-more states are reset first, so the UI stops waiting whichever
     * branch follows.
     */
    override fun handleProductListLoadError(e: Throwable?) {
        refreshController.onStopRefresh()
        hideProgress()
        adapter!!.onLoadMoreError()
        val apiError = RestUtils.getRestApiError(e)
        // Only a 404 on the first load (offset 0 or less) shows the dialog; a failing later page,
        // e.g. offset 2, falls through to the error event.
        if (apiError != null && apiError.responseStatus == 404 && offset <= 0) {
            var message = e!!.message
            // A message that maps to a known API error code is replaced by its localized text.
            val messageByCode = ApiResultError.getMessageByCode(context, message)
            if (messageByCode != null) {
                message = messageByCode
            }
            if (message != null) {
                MaterialDialog.Builder(context)
                        .title(R.string.error_title)
                        .content(message)
                        .positiveText(R.string.button_ok)
                        .onPositive { _, _ ->
                            val mainActivity = MainActivity.getMainActivity(context)
                            // Confirming the dialog removes the current fragment from the main
                            // activity's navigation.
                            mainActivity?.navigationFragmentController?.removeFragment(mainActivity.currentFragment)
                        }
                        .show()
                // Returning here keeps the generic error event from also being posted.
                return
            }
        }
        // Any other failure goes to the filter controller as an event, with the exception text or
        // an empty string.
        EventBus.post(FilterController.RequestProductListErrorEvent(filterController, e?.toString() ?: ""))
    }

    override fun hasFilterPane(): Boolean {
        return false
    }

    /**
     * Inflates the wishlist layout and fixes the grid to one view type.
     */
    override fun init() {
        inflate(context, R.layout.new_product_wish_list_view, this)
        currentViewType = NewProductListView.ViewType.X_2_ALL
    }

    override val isInitialized: Boolean get() {
        return true
    }

    override fun shouldIgnoreLoadMore(event: BindableLoadMoreRecyclerAdapter.LoadMoreEvent): Boolean {
        // Load-more is ignored when hidden, when there is no filter controller, or when the event
        // belongs to another adapter.
        return !isFragmentVisible || !isInitialized || filterController == null || !event.isEqualsAdapter(
                adapter
        )
    }

    override fun notifyEmptyProductList(isEmpty: Boolean) {
        EventBus.post(WishlistController.WishlistStatusEvent(isEmpty))
    }


    override fun removeFromWishlist(productUuid: String) {
        wishlistController.removeFromWishlist(context, productUuid, object : SuccessCallback<Boolean>() {
            override fun onSuccess(customWishlistExists: Boolean) {
                sendAnalytics(customWishlistExists, productUuid)
            }
        })
    }

    /**
     * Always fetches the first 20 items with no cursor; offset only reaches ProductObserver, which
     * decides between replacing and appending.
     */
    override fun requestProducts(offset: Int) {
        val listRef = baseFragmentRef.get()!!.arguments!!.getString("list_ref")
        restApi.getSharedWishlist(listRef!!, null, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProductObserver(offset))
    }

    /**
     * Intentionally does nothing for this list.
     */
    override fun setInWishList(info: ProductInfo?) {}

    /**
     * Posted to the UI thread so the empty-list screen is shown there.
     */
    override fun showAllProductsHiddenView() {
        EventBus.postToUi(ShowEmptyWishListEvent())
    }

    private fun getProductInfoList(data: ProductListAdapter.UpdateProductsData): Observable<ProductInfoList> {
        // Passes the profile's cache segment when a profile is loaded, otherwise null.
        val userProfileInfo = profileController.userProfileInfo
        return restApi.getProductInfo(null, data.mIds, userProfileInfo?.cache_segment)
    }

    /**
     * Receives one shared-wishlist page and merges its product ids into the adapter.
     */
    inner class ProductObserver constructor(offset: Int) : Observer<CustomWishlist> {

        init {
            // The outer offset is set when the observer is created, before any response, so the
            // most recently created observer's offset is the one onNext and the error handler
            // read.
            this@SharedWishListView.offset = (offset)
        }

        override fun onCompleted() {
            refreshController.onStopRefresh()
        }

        override fun onError(e: Throwable?) {
            handleProductListLoadError(e)
        }

        /**
         * A null page is skipped without touching the adapter.
         */
        override fun onNext(wishlist: CustomWishlist?) {
            if (wishlist == null) {
                return
            }
            // Called for every page, but setupWishHeader builds the header only once.
            setupWishHeader(wishlist)
            // An empty page disables the footer so no further load-more is shown.
            adapter!!.setDisableFooter(wishlist.items.isEmpty())
            val ids = wishlistItemToProductsIds(wishlist.items).toMutableList()
            // With offset 0 or above and items already shown, ids go to removeAndReplace at that
            // offset; e.g. a refresh with offset 0 rebuilds from the start, while an empty adapter
            // or negative offset appends.
            if (this@SharedWishListView.offset >= 0 && adapter!!.itemCount > 0) {
                adapter!!.removeAndReplace(
                    ids,
                    this@SharedWishListView.offset
                )
            } else {
                adapter!!.appendLoadedMore(ids)
            }
            // Stores the page references that onRequestLoadMore later reads through
            // getWishlistReference.
            adapter!!.setWishlistRefs(wishlist)
            subscribeVisibleProducts()
        }

    }

    /**
     * headerSet makes this run once per view, so header views are never added twice.
     */
    private fun setupWishHeader(wishlist: CustomWishlist) {
        if (headerSet) return
        headerSet = true
        appBarLayout = findViewById(R.id.app_bar_title_layout)
        productListTitle = findViewById(R.id.title)

        appBarLayout?.let {
            val collapsingLayout: FrameLayout? = it.findViewById(R.id.collapsing_container)
            val containerLayout: FrameLayout? = findViewById(R.id.wish_list_toolbar_container)

            // Both containers must exist in the inflated layout; the plain title is then hidden
            // with zero margins.
            if (collapsingLayout != null && containerLayout != null) {
                productListTitle?.visibility = GONE
                MarginUtils.setMargins(productListTitle!!, 0, 0, 0, 0)
                containerLayout.visibility = VISIBLE
                val inflater = LayoutInflater.from(context)
                // Inflated with attachToRoot false so the cast returns the view itself, which is
                // then bound and added by hand.
                val popularListToolbarView = inflater.inflate(
                        R.layout.popular_list_toolbar_view,
                        containerLayout,
                        false
                ) as PopularListToolbarView
                popularListToolbarView.bind(wishlist)
                containerLayout.addView(popularListToolbarView)

                val popularListHeaderView = inflater.inflate(
                        R.layout.popular_list_header_view,
                        collapsingLayout,
                        false
                ) as PopularListHeaderView
                popularListHeaderView.bind(wishlist)
                collapsingLayout.addView(popularListHeaderView)
            }
        }

    }
}
