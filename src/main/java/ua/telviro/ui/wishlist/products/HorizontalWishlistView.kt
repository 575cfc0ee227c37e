/*
 * Wishlist view laid out as a single sideways-scrolling row, built on NewWishlistView. initViews
 * finds the RecyclerView, and currentProductsGrid then wires a one-span horizontal layout manager,
 * the adapter and the scroll listeners onto it, so initViews must run first. Refreshes go through
 * onRefresh and only run for an authorized user. Otto bus events reach the parent's handlers
 * through re-declared @Subscribe overrides. After the visible products are subscribed, the view
 * tells its hide listener whether to hide itself, so setShowListener must be called before then.
 */
package ua.telviro.ui.wishlist.products

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.otto.Subscribe
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.basket.BasketController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.websocket.ProductStockUpdateEvent
import ua.telviro.navigation.Navigation
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.menu.IHideViewListener
import ua.telviro.ui.product.BuyController
import ua.telviro.ui.products.NewProductListView
import ua.telviro.ui.products.NewWishlistView
import ua.telviro.ui.products.ProductClickHelper
import ua.telviro.ui.products.ProductListAdapter
import ua.telviro.ui.products.ProductListSizePane
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.tools.BindableLoadMoreRecyclerAdapter
import ua.telviro.ui.tools.CompleteVisibleScrollGridLayoutManager
import ua.telviro.ui.tools.SimpleRecyclerItemTouchListener
import ua.telviro.ui.view.MKRecyclerView

class HorizontalWishlistView(
        context: Context,
        attrs: AttributeSet
) : NewWishlistView(context, attrs) {

    /**
     * Assigned in initViews; currentGrid checks isInitialized so it can return null before then
     * instead of throwing.
     */
    lateinit var gridList: MKRecyclerView
    /**
     * Stays null until createGridLayoutManager runs, and gridLayoutManager returns it as is.
     */
    private var localGridLayoutManager: CompleteVisibleScrollGridLayoutManager? = null

    @Inject
    lateinit var localRestApi: RestApi

    @Inject
    lateinit var localAuthController: AuthController

    override val gridLayoutManager: GridLayoutManager?
        get() = localGridLayoutManager

    override val currentItemLayoutId: Int get() = R.layout.item_product_horizontal

    override fun initViews() {
        super.initViews()
        gridList = findViewById(R.id.horizontal_grid_products)
    }

    /**
     * Routed through onRefresh so that campaign refreshes also get the authorization check.
     */
    override fun requestRefreshCampaigns() {
        onRefresh()
    }

    override fun onRefresh() {
        // For a user who is not authorized nothing is reloaded and no error is raised.
        if (authController.authorized()) {
            super.onRefresh()
        }
    }

    override fun createGridLayoutManager(spanCount: Int): GridLayoutManager {
        // Uses the HORIZONTAL orientation without reversed layout; with the span count of 1 from
        // currentColumnCount this gives one row that scrolls sideways.
        localGridLayoutManager = CompleteVisibleScrollGridLayoutManager(this, spanCount, RecyclerView.HORIZONTAL, false)
        return localGridLayoutManager as CompleteVisibleScrollGridLayoutManager
    }

    override fun currentProductsGrid(): MKRecyclerView {
        val manager = createGridLayoutManager(currentColumnCount)
        // Span sizes are taken from NewProductListView's lookup for this view.
        manager.spanSizeLookup = NewProductListView.SpanSizeLookupDelegate(this)

        manager.isItemPrefetchEnabled = false
        adapter?.setItemLayoutId(currentItemLayoutId)
        // Throws NullPointerException if initViews has not yet assigned gridList.
        val recyclerView = currentGrid!!
        recyclerView.addOnItemTouchListener(SimpleRecyclerItemTouchListener(this.context))
        // Setting the animator to null turns off item add, remove and change animations.
        recyclerView.itemAnimator = null
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = manager
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(scrollListener)

        // Keeps the adapter's lastVisiblePosition in step with the first visible item while
        // scrolling, and writes only when it has changed.
        scrollListener.registerExtraOnScrollListener { recyclerView, firstVisibleItem, visibleItemCount, totalItemCount ->
            if (adapter?.lastVisiblePosition != firstVisibleItem) adapter?.lastVisiblePosition = firstVisibleItem
        }
        return recyclerView
    }

    override val currentGrid: MKRecyclerView? get() = if (::gridList.isInitialized) gridList else null

    /**
     * A single column, so createGridLayoutManager gets a span count of 1.
     */
    override val currentColumnCount: Int get() = 1

    /**
     * Must be called before subscribeVisibleProducts runs, because hideViewListener is lateinit
     * and reading it unset throws UninitializedPropertyAccessException.
     */
    fun setShowListener(iHideViewListener: IHideViewListener) {
        this.hideViewListener = iHideViewListener
    }

    lateinit var hideViewListener: IHideViewListener
    @Subscribe
    override fun onHideShareEvent(event: NewProductListView.OnHideAppBarEvent?) {
        super.onHideShareEvent(event)
    }

    override fun init() {
    }

    @Subscribe
    override fun refresh(needReloadBasketEvent: BasketController.NeedRefreshBasketEvent?) {
        super.refresh(needReloadBasketEvent)
    }

    @Subscribe
    fun onProductSelected(event: FilterController.ProductSelectedEvent?) {
        // Ignores selections that belong to another filter controller; the comparison with true
        // also covers a null event.
        if (event?.isMy(filterController) == true) {
            Navigation.showProduct(
                    context,
                    null,
                    null,
                    null,
                    event.getProductInfo(),
                    event.getPreviewUrl(),
                    false,
                    event.source
            )
        }
    }

    @Subscribe
    override fun onResult(event: BaseActivity.ResultEvent) {
        super.onResult(event)
    }

    @Subscribe
    override fun onItemClickEvent(event: ProductClickHelper.OnClickedEvent) {
        super.onItemClickEvent(event)
    }

    @Subscribe
    override fun onRequestUpdateProductInfoEvent(event: ProductListAdapter.RequestUpdateProductInfoEvent?) {
        super.onRequestUpdateProductInfoEvent(event)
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
    override fun onNewDisplayedProductItemsEvent(event: ProductListAdapter.OnNewDisplayedProductItemsEvent?) {
        super.onNewDisplayedProductItemsEvent(event)
    }

    override fun subscribeVisibleProducts() {
        super.subscribeVisibleProducts()
        // If the adapter has items the listener gets hideShow(false), otherwise hideShow(true); a
        // null adapter counts as 0 items, so the view is hidden.
        if ((adapter?.itemCount ?: 0) > 0) hideViewListener.hideShow(false) else hideViewListener.hideShow(true)
    }

    @Subscribe
    override fun onDisplayedProductImageEvent(event: ProductClickHelper.OnDisplayedProductImageEvent) {
        super.onDisplayedProductImageEvent(event)
    }

    @Subscribe
    override fun onUpdateProductStockEvent(event: ProductStockUpdateEvent) {
        super.onUpdateProductStockEvent(event)
    }

    @Subscribe
    override fun onRequestLoadMore(event: BindableLoadMoreRecyclerAdapter.LoadMoreEvent) {
        super.onRequestLoadMore(event)
    }

    companion object {
        /**
         * Event that carries no data; posting it on the bus triggers onRefreshHorizontalWishList.
         */
        class RefreshHorizontalWishListEvent
    }

    @Subscribe
    fun onRefreshHorizontalWishList(event: RefreshHorizontalWishListEvent) {
        // Calls requestProducts(0) directly, so this reload skips the authorization check that
        // onRefresh applies.
        requestProducts(0)
    }

}
