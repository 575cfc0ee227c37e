/*
 * Shows the products of one custom wishlist, identified by a list reference read from the hosting
 * fragment's arguments. Pages of 20 products come from `wishlistController.getWishlist2`, using
 * the cursor reference that the adapter holds for the item just before the requested offset.
 * `ProductObserver` merges each page into the adapter, builds the header on the first page and
 * posts the item count. Bus events that add or remove products in the open list update the adapter
 * only when the event's list reference matches this one and the fragment is visible. Add and
 * remove requests push analytics once the controller reports success.
 */
package ua.telviro.ui.products

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import com.bank.CollectionUtils2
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
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.ProductInfoList
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.Wishlist
import ua.telviro.data.rest.entities.api2.WishlistItemAddDefault
import ua.telviro.data.rest.entities.api2.favourites.lists.CustomWishlist
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage
import ua.telviro.data.websocket.ProductStockUpdateEvent
import ua.telviro.data.wishlist.WishlistController
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.favourites.fragments.common.list_header.OwnerListHeaderView
import ua.telviro.ui.favourites.fragments.common.list_header.OwnerListToolbarView
import ua.telviro.ui.favourites.fragments.common.utils.AddToOpenWishEvent
import ua.telviro.ui.favourites.fragments.common.utils.RemoveFromOpenWishEvent
import ua.telviro.ui.favourites.fragments.common.utils.ShowEmptyWishListEvent
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.product.BuyController
import ua.telviro.ui.product.OpenWishlistIntentFactory
import ua.telviro.ui.tools.BindableLoadMoreRecyclerAdapter
import ua.telviro.ui.wishlist.products.CatalogData
import ua.telviro.ui.wishlist.products.NewProductDetailsWithLabelsObserver
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.MarginUtils

@StabilityInferred(parameters = 0)
open class NewWishlistView : NewProductListView {

    /**
     * Set once the toolbar and header views have been inflated and added, so later pages only
     * refresh the item count text instead of adding duplicate views.
     */
    @JvmField
    protected var headerSet = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Inflates the wishlist layout into this view and starts in the `X_2_ALL` view type.
     */
    public override fun init() {

        inflate(context, R.layout.new_product_wish_list_view, this)
        currentViewType = ViewType.X_2_ALL
    }

    /**
     * Yields null when the fragment reference is cleared, the fragment has no arguments or the key
     * is absent. Loading, adding and bus handling all return early on null, so without a reference
     * this view stays inert.
     */
    private fun getCustomWishListInfo(): String? {
        (baseFragmentRef.get() as BaseFragment?)?.arguments?.let {
            return it.getString(LIST_REF)
        } ?: return null
    }

    /**
     * Requests fresh product info for the ids the adapter flagged for update. It passes the user's
     * cache segment, which is null when no profile is loaded, and null as the first argument.
     */
    private fun getProductInfoList(data: ProductListAdapter.UpdateProductsData): Observable<ProductInfoList> {
        val userProfileInfo = profileController.userProfileInfo
        return restApi.getProductInfo(
            null,
            data.mIds,
            userProfileInfo?.cache_segment,
        )
    }

    override fun hasFilterPane(): Boolean {
        return false
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        getCustomWishListInfo()
    }

    /**
     * Always true, so `shouldIgnoreLoadMore` in effect depends only on visibility and the adapter
     * match.
     */
    override val isInitialized: Boolean get() {
        return true
    }

    override val wishlistAnalyticsContext: Source.SourceList get() {
        return Source.SourceList.WISHLIST
    }

    /**
     * Picks the add or the remove pair of analytics calls. The product info is looked up in the
     * adapter and may be null if the adapter no longer holds the uuid.
     */
    private fun sendAnalytics(isAdd: Boolean, productUuid: String) {
        if (isAdd) {
            AnalyticsUtils.getHelper().pushAddToWishlist(
                adapter?.getProductInfo(productUuid),
                wishlistAnalyticsContext,
                context,
                sourceListId
            )
            MKAnalytics.get().pushEvent(EventType.WISHLIST_ADD)
        } else {
            AnalyticsUtils.getHelper().pushRemoveFromWishlist(
                adapter?.getProductInfo(productUuid),
                wishlistAnalyticsContext
            )
            MKAnalytics.get().pushEvent(EventType.WISHLIST_REMOVE)
        }
    }

    /**
     * Does nothing unless the adapter knows the product and a list reference exists; the item is
     * added to the current custom list. Analytics follow the callback's Boolean, so a false result
     * is reported through the remove branch.
     */
    public override fun addToWishlist(itemAdd: WishlistItemAddDefault, isOnboardingInProgress: Boolean) {
        adapter?.getProductInfo(itemAdd.productUuid)
            ?: return
        wishlistController.addToWishlist(
            context,
            getCustomWishListInfo()
                ?: return,
            itemAdd.productUuid,
            itemAdd.source,
            object : SuccessCallback<Boolean>() {
                override fun onSuccess(result: Boolean) {
                    sendAnalytics(result, itemAdd.productUuid!!)
                }
            }
        )
    }

    /**
     * Unlike adding, removal passes only the product uuid, without this view's list reference.
     */
    public override fun removeFromWishlist(productUuid: String) {
        wishlistController.removeFromWishlist(
            context,
            productUuid,
            object : SuccessCallback<Boolean>() {
                override fun onSuccess(result: Boolean) {
                    sendAnalytics(result, productUuid)
                }
            }
        )
    }

    /**
     * The empty state is signalled through the UI event bus rather than shown by this view.
     */
    override fun showAllProductsHiddenView() {
        EventBus.postToUi(ShowEmptyWishListEvent())
    }

    /**
     * No products are treated as hidden in a wishlist; a new empty list is returned each time.
     */
    override fun getHiddenProducts(catalogData: CatalogData): List<ProductInfo> {
        return mutableListOf()
    }

    /**
     * The first successful call hides the list title, zeroes its margins, shows the toolbar
     * container and adds toolbar and header views bound to `wish`. Later calls only set the count
     * text, for example `items_count` 3 selects the plural form for 3. An early return leaves
     * `headerSet` false, so the next page retries.
     */
    private fun setupWishHeader(wish: CustomWishlist) {
        val collapsingLayout = appBarLayout ?: return

        if (headerSet) {
            val itemsCount = findViewById<TextView>(R.id.wish_list_item_count)
            itemsCount?.text = resources.getQuantityString(
                R.plurals.plurals_product_count,
                wish.items_count,
                wish.items_count
            )
            return
        }

        val listRef = getCustomWishListInfo() ?: return
        val headerContainer = collapsingLayout.findViewById<FrameLayout>(R.id.collapsing_container) ?: return
        val toolbarViewContainer = findViewById<FrameLayout>(R.id.wish_list_toolbar_container) ?: return
        productListTitle?.visibility = View.GONE
        MarginUtils.setMargins(
            productListTitle!!,
            0,
            0,
            0,
            0
        )

        toolbarViewContainer.visibility = View.VISIBLE
        val inflater = LayoutInflater.from(context)
        (
            inflater.inflate(
                R.layout.owner_list_toolbar_view,
                toolbarViewContainer,
                false
            ) as OwnerListToolbarView
            )
            .apply { bind(wish) }
            .also { toolbarViewContainer.addView(it) }
        //Header

        (
            inflater.inflate(
                R.layout.owner_list_header_view,
                headerContainer,
                false
            ) as OwnerListHeaderView
            )
            .apply { bind(wish) }
            .also { headerContainer.addView(it) }
        headerSet = true
    }

    /**
     * For offset 40 this asks the adapter for the reference at position 39 and requests a page of
     * 20. Network work runs on the io scheduler and results arrive on the main thread.
     */
    override fun requestProducts(offset: Int) {
        wishlistController
            .getWishlist2(getCustomWishListInfo() ?: return, adapter?.getWishlistReference(offset - 1), 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ProductObserver(offset))
    }

    /**
     * Posted with `post`, not `postToUi` like the other events here.
     */
    override fun notifyEmptyProductList(isEmpty: Boolean) {
        EventBus.post(WishlistController.WishlistStatusEvent(isEmpty))
    }

    /**
     * Load more is ignored while the fragment is hidden or when the event comes from a different
     * adapter.
     */
    override fun shouldIgnoreLoadMore(event: BindableLoadMoreRecyclerAdapter.LoadMoreEvent) = !isFragmentVisible || !isInitialized || !event.isEqualsAdapter(adapter)

    /**
     * Unauthorized users get the auth flow instead of a refresh, with an intent that reopens the
     * wishlist in the current tab. The context must be a `FragmentActivity` for the cast to
     * succeed.
     */
    override fun onRefresh() {
        if (authController.authorized()) {
            super.onRefresh()
        } else {
            authController.delayOnbording(false)
            authController.runAuthenticated(
                OpenWishlistIntentFactory(navigationController.currentTabContainer).toIntent(),
                context as FragmentActivity,
                SignupPage.ONBO_START_AT_WISHLIST
            )
        }
    }

    /**
     * Marks the product as in the wishlist unless the adapter lists its uuid among items to skip.
     * With a null adapter the comparison with false fails, so nothing changes.
     */
    override fun setInWishList(info: ProductInfo?) {
        if (info == null) return
        if (adapter?.isSkeepItemsToUpdateContains(info.uuid) == false) {
            info.inWishlist = true
        }
    }

    /**
     * The uuid is taken out of the skip set before adding, so `setInWishList` marks it again on
     * the next info update.
     */
    @Subscribe
    fun onAddToOpenWishEvent(event: AddToOpenWishEvent) {
        val ownerListRef = getCustomWishListInfo() ?: return
        val baseFragment = baseFragmentRef.get() ?: return
        if (!baseFragment.isVisible) return
        val listData = event.get()
        val productUuid = listData.productId ?: return
        if (ownerListRef != listData.listRef) return
        adapter?.removeSkeepItemsToUpdate(productUuid)
        adapter?.addToWishlist(productUuid)
    }

    /**
     * Mirrors the add handler. The uuid goes into the skip set so later info updates do not mark
     * it as in the wishlist again.
     */
    @Subscribe
    fun onRemoveFromOpenWishEvent(event: RemoveFromOpenWishEvent) {
        val ownerListRef = getCustomWishListInfo() ?: return
        val baseFragment = baseFragmentRef.get() ?: return
        if (!baseFragment.isVisible) return
        val listData = event.get()
        val productUuid = listData.productId ?: return
        if (ownerListRef != listData.listRef) return
        adapter?.addSkeepItemsToUpdate(productUuid)
        adapter?.removeFromWishlist(productUuid)
    }

    @Subscribe
    override fun onProductSizeClickEventEvent(event: ProductListSizePane.OnProductListSizeBuyEvent?) {
        super.onProductSizeClickEventEvent(event)
    }

    @Subscribe
    override fun onDisplayedProductImageEvent(event: ProductClickHelper.OnDisplayedProductImageEvent) {
        super.onDisplayedProductImageEvent(event)
    }

    @Subscribe
    override fun onResult(event: BaseActivity.ResultEvent) {
        super.onResult(event)
    }

    /**
     * Ignores the event and redraws every adapter row rather than calling the parent.
     */
    @Subscribe
    override fun refresh(needReloadBasketEvent: BasketController.NeedRefreshBasketEvent?) {
        adapter?.notifyDataSetChanged()
    }

    @Subscribe
    override fun onRequestSelectProductSizeEvent(event: BuyController.RequestSelectProductSizeEvent?) {
        super.onRequestSelectProductSizeEvent(event)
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
    override fun onItemClickEvent(event: ProductClickHelper.OnClickedEvent) {
        super.onItemClickEvent(event)
    }

    @Subscribe
    override fun onBuyClickedEvent(event: ProductClickHelper.OnBuyClickedEvent) {
        super.onBuyClickedEvent(event)
    }

    @Subscribe
    override fun onNewDisplayedProductItemsEvent(event: ProductListAdapter.OnNewDisplayedProductItemsEvent?) {
        super.onNewDisplayedProductItemsEvent(event)
    }

    /**
     * While the fragment is hidden, the adapter's pending request is reset and nothing is fetched.
     * Otherwise the product infos are zipped with an empty `Wishlist`, combined by
     * `NewProductDetailsWithLabelsObserver`, and applied to the position range the adapter
     * reported.
     */
    @Subscribe
    override fun onRequestUpdateProductInfoEvent(event: ProductListAdapter.RequestUpdateProductInfoEvent?) {
        if (!isFragmentVisible) {
            adapter?.resetRequestedUpdate()
            return
        }
        val productsToUpdate = adapter?.getProductsToUpdate() ?: return
        Observable.zip(
            getProductInfoList(productsToUpdate),
            Observable.just(Wishlist()),
            NewProductDetailsWithLabelsObserver()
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

    /**
     * Same request as `requestProducts`, with the offset carried by the event; it is skipped for
     * other adapters or while hidden.
     */
    @Subscribe
    override fun onRequestLoadMore(event: BindableLoadMoreRecyclerAdapter.LoadMoreEvent) {
        if (!event.isEqualsAdapter(adapter) || !isFragmentVisible) return
        wishlistController
            .getWishlist2(getCustomWishListInfo() ?: return, adapter?.getWishlistReference(event.get() - 1), 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ProductObserver(event.get()))
    }

    /**
     * The constructor writes `offset` into the view's shared field, and `onNext` reads that field.
     * With two requests in flight, both observers use the offset of the one created last.
     */
    inner class ProductObserver(offset: Int) : Observer<CustomWishlist> {

        init {
            this@NewWishlistView.offset = offset
        }

        override fun onCompleted() {
            refreshController.onStopRefresh()
        }

        override fun onError(e: Throwable) {
            handleProductListLoadError(e)
        }

        override fun onNext(productList: CustomWishlist?) {
            productList ?: return
            setupWishHeader(productList)
            // A null cursor means no further page, so the load-more footer is disabled.
            adapter?.setDisableFooter(productList.cursor == null)
            val productsIds = CollectionUtils2.toArrayList(productList.productIds)
            // With offset 20 and a non-empty adapter, the ids replace items from position 20. With
            // an empty adapter or a negative offset, they are appended.
            if (offset >= 0 && adapter?.itemCount ?: 0 > 0) {
                adapter?.removeAndReplace(productsIds, offset)
            } else {
                adapter?.appendLoadedMore(productsIds)
            }
            // Counted after the ids were inserted, so the list is reported empty only when the
            // page had no ids and the adapter holds no items.
            notifyEmptyProductList(productsIds.size + (adapter?.itemCount ?: 0) == 0)
            adapter?.setWishlistRefs(productList)
            subscribeVisibleProducts()
            // The header view receives the server's item count through the UI bus.
            EventBus.postToUi(OwnerListHeaderView.Companion.UpdateItemsCountEvent(productList.items_count))
        }
    }

    companion object {
        /**
         * Argument key under which the hosting fragment stores the list reference read by
         * `getCustomWishListInfo`.
         */
        const val LIST_REF = "list_ref"
    }
}
