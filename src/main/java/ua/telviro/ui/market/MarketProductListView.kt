/*
 * Adapts the shared product grid to the market screen: it inflates its own layout, hides the title
 * row, installs a grid layout manager that points back to this view, and caps its own measured
 * height. Most bus handlers are declared again here with @Subscribe and only forward to the
 * parent, because Otto registers only the annotated methods of the concrete class. A few handlers
 * add market behaviour, such as refreshing on retry or when the home market fragment appears. The
 * height cap lives in screenHeight: init seeds it with the device height, setMaxHeight replaces
 * it, and onMeasure reads it on every pass.
 */
package ua.telviro.ui.market

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.squareup.otto.Subscribe
import ua.telviro.AppModule
import ua.telviro.R
import ua.telviro.data.basket.BasketController
import ua.telviro.data.websocket.ProductStockUpdateEvent
import ua.telviro.data.wishlist.WishlistController
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.product.BuyController
import ua.telviro.ui.products.NewProductListView
import ua.telviro.ui.products.ProductClickHelper
import ua.telviro.ui.products.ProductListAdapter
import ua.telviro.ui.products.ProductListSizePane
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.tools.BindableLoadMoreRecyclerAdapter
import ua.telviro.ui.tools.CompleteVisibleScrollGridLayoutManager
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.EmptyMarketProductListView
import ua.telviro.ui.view.EmptyProductListView
import ua.telviro.ui.view.ErrorView
import ua.telviro.utils.DeviceUtils

open class MarketProductListView : NewProductListView {
    companion object {
        val FRAGMENT_TAG: String = MarketProductListView::class.java.simpleName
    }

    /**
     * Assigned only in initViews, so onFinishInflate checks isInitialized before hiding it rather
     * than assuming initViews has already run.
     */
    lateinit var titleView: View

    /**
     * Height cap in pixels for onMeasure; any value of 0 or less turns the cap off, because
     * onMeasure applies it only when it is positive.
     */
    private var screenHeight = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    )

    override fun onFinishInflate() {
        super.onFinishInflate()

        if (this::titleView.isInitialized) {
            UiUtils.hide(titleView)
        }
    }

    /**
     * The parent's lookups run first, and then the market layout's title row and product container
     * are bound.
     */
    override fun initViews() {
        super.initViews()
        titleView = findViewById(R.id.product_list_top_title_layout)
        layoutProducts = findViewById(R.id.layout_products)
    }

    /**
     * The manager keeps a reference to this view, which isValidGridLayoutManager later compares
     * against.
     */
    override fun createGridLayoutManager(spanCount: Int): GridLayoutManager =
        CompleteVisibleScrollGridLayoutManager(this, spanCount)

    /**
     * Does nothing while no grid exists yet.
     */
    fun forceStopScroller() {
        currentGrid?.stopScroll()
    }

    override fun createViewScope(): AppModule.Builder = ViewScope.viewScope(context)

    /**
     * The layout is inflated into this view itself, and the cap starts at the full device screen
     * height.
     */
    override fun init() {
        inflate(context, R.layout.market_product_list_view, this)

        screenHeight = DeviceUtils.getScreenHeight(context)
    }

    /**
     * A manager is accepted only if three checks pass in turn: the parent accepts it, it is the
     * complete-visible subclass, and it was built for this very view. Managers made by a default
     * factory or for another list are therefore rejected.
     */
    override fun isValidGridLayoutManager(gridLayoutManager: GridLayoutManager?): Boolean {
        if (!super.isValidGridLayoutManager(gridLayoutManager)) {
            return false
        }
        if (gridLayoutManager !is CompleteVisibleScrollGridLayoutManager) {
            return false
        }
        return equals(gridLayoutManager.parentListScrollContent)
    }

    /**
     * Forwarding handler; the annotation is what lets the bus deliver the event to this subclass.
     */
    @Subscribe
    override fun onCompleteUpdateProductFilterEvent(event: FilterController.OnCompleteUpdateProductFilter?) {
        super.onCompleteUpdateProductFilterEvent(event)
    }

    @Subscribe
    override fun onFiltersChanged(event: FilterController.FiltersChangedEvent?) {
        super.onFiltersChanged(event)
    }

    @Subscribe
    override fun onFiltersDone(event: FilterController.FiltersDoneEvent?) {
        super.onFiltersDone(event)
    }

    /**
     * On a basket refresh only the rows already loaded are rebound, and nothing is requested
     * again; without an adapter nothing happens.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Subscribe
    override fun refresh(@Suppress("UNUSED_PARAMETER") needReloadBasketEvent: BasketController.NeedRefreshBasketEvent?) {
        adapter?.let {
            it.notifyDataSetChanged()
        }
    }

    @Subscribe
    override fun onWishlistClicked(e: ProductClickHelper.OnWishlistClickedEvent) {
        super.onWishlistClicked(e)
    }

    @Subscribe
    override fun onRequestProductListErrorEvent(event: FilterController.RequestProductListErrorEvent?) {
        super.onRequestProductListErrorEvent(event)
    }

    @Subscribe
    override fun onNewDisplayedProductItemsEvent(event: ProductListAdapter.OnNewDisplayedProductItemsEvent?) {
        super.onNewDisplayedProductItemsEvent(event)
    }

    @Subscribe
    override fun onCheckProductEvent(event: WishlistController.Companion.CheckProductInWishList?) {
        super.onCheckProductEvent(event)
    }

    @Subscribe
    override fun onResult(event: BaseActivity.ResultEvent) {
        super.onResult(event)
    }

    @Subscribe
    override fun onBuyClickedEvent(event: ProductClickHelper.OnBuyClickedEvent) {
        super.onBuyClickedEvent(event)
    }

    @Subscribe
    override fun onItemClickEvent(event: ProductClickHelper.OnClickedEvent) {
        super.onItemClickEvent(event)
    }

    /**
     * Routes the fragment's low-memory broadcast into this view's own onLowMemory handling.
     */
    @Subscribe
    fun onLowMemoryEvent(
        @Suppress("UNUSED_PARAMETER") event: BaseFragment.OnLowMemoryEvent?,
    ) {
        onLowMemory()
    }

    /**
     * Нажатие кнопки "Купить" на ProductSizePane
     */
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
        super.onRequestUpdateProductInfoEvent(event)
    }

    /**
     * Returns true only for a positive value that differs from the current cap, and only then asks
     * for a new layout. For example, with a cap of 1920, setMaxHeight(1800) stores 1800 and
     * returns true; calling it again with 1800 returns false, and setMaxHeight(0) returns false
     * and keeps 1800.
     */
    fun setMaxHeight(maxHeight: Int): Boolean {
        val valid = maxHeight > 0
        return if (screenHeight != maxHeight && valid) {
            screenHeight = maxHeight
            requestLayout()
            true
        } else {
            false
        }
    }

    /**
     * When a cap is set and the parent asks for a larger or unbounded height, the cap is used as an AT_MOST
     * limit; for example a 2000 px request with an 1800 px cap is measured at most 1800 px.
     */
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        val valid = screenHeight > 0
        var heightMeasureSpecModified = heightMeasureSpec
        // UNSPECIFIED is checked apart from the size because such a spec carries no usable limit;
        // without this check an unbounded parent would pass straight through uncapped.
        val unbounded = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
        if (valid && (unbounded || MeasureSpec.getSize(heightMeasureSpec) > screenHeight)) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), screenHeight)
            heightMeasureSpecModified = MeasureSpec.makeMeasureSpec(screenHeight, MeasureSpec.AT_MOST)
        }
        // EXACTLY or AT_MOST specs at or below the cap reach the parent unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpecModified)
    }

    /**
     * Events from another context, or events that arrive while the fragment is hidden, are
     * ignored. With a marketMenuKey the market deep link for that key opens; without one the
     * navigation controller's current fragment is removed. Every step of that lookup is null-safe,
     * so nothing happens when there is no main activity or controller.
     */
    @Subscribe
    fun onEmptyMarketListClickedEvent(event: EmptyMarketProductListView.EmptyProductListClickedEvent) {
        val anotherContext: Boolean = event.isAnotherContext(context)
        val fragmentVisible = isFragmentVisible
        if (!anotherContext && fragmentVisible) {
            val rawId = this.marketMenuKey
            if (rawId != null) {
                MarketFragment.showDeepLink(context, rawId)
            } else {
                val mainActivity = MainActivity.getMainActivity(context)
                val fragmentController = mainActivity?.navigationFragmentController
                val baseFragment = fragmentController?.currentFragmentObject
                fragmentController?.removeFragment(baseFragment)
            }
        }
    }

    /**
     * Uses the same context and visibility guard as the empty-list handler before reloading.
     */
    @Subscribe
    fun onRetry(event: ErrorView.RetryClickedEvent) {
        val anotherContext = event.isAnotherContext(context)
        val fragmentVisible = isFragmentVisible
        if (!anotherContext && fragmentVisible) {
            requestRefreshCampaigns()
        }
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
    override fun onInternetConnectionAvailableEvent(event: BaseActivity.OnInternetConnectionAvailableEvent?) {
        super.onInternetConnectionAvailableEvent(event)
    }

    /**
     * The filter update runs only once the view is initialized. The refresh itself is always
     * posted, so it runs after the current event or layout pass has finished.
     */
    override fun requestRefreshCampaigns() {
        if (isInitialized) {
            filterController.updateAvailableFilter()
        }
        post {
            onRefresh()
        }
    }

    /**
     * Only a show event for "HomeMarketFragment" triggers work; hide events and other tags are
     * dropped. Because requestRefreshCampaigns posts again, onRefresh runs two message-loop turns
     * after the event.
     */
    @Subscribe
    fun onFragmentShowHideEvent(event: BaseFragment.OnFragmentShowHideEvent) {
        val fragmentTag = event.get()
        if ("HomeMarketFragment" != fragmentTag) {
            return
        }
        if (event.isShow) {
            post {
                requestRefreshCampaigns()
            }
        }
    }

    @Subscribe
    override fun onRequestLoadMore(event: BindableLoadMoreRecyclerAdapter.LoadMoreEvent) {
        super.onRequestLoadMore(event)
    }

    @Subscribe
    override fun onUpdateProductStockEvent(event: ProductStockUpdateEvent) {
        super.onUpdateProductStockEvent(event)
    }

    @Subscribe
    override fun onDisplayedProductImageEvent(e: ProductClickHelper.OnDisplayedProductImageEvent) {
        super.onDisplayedProductImageEvent(e)
    }
}
