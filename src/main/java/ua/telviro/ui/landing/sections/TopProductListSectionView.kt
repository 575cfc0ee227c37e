/*
 * Shows a landing-page section with a grid of top products, a header label and a "show all"
 * control, built on ProductListSectionView. onBindSection takes a LandingSectionTopProducts and
 * sets the link and landing component name from it. It pads the list container below the measured
 * label and passes the product cap to the adapter. It then sets up the section's filters and calls
 * the base initialize. currentProductsGrid attaches a new layout manager and the shared adapter to
 * topProductsList, and onDetachedFromWindow removes them again. The Otto @Subscribe overrides
 * mostly forward to the superclass; the wishlist and basket events instead redraw every row.
 */
package ua.telviro.ui.landing.sections

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.squareup.otto.Subscribe
import ua.telviro.AppModule
import ua.telviro.R
import ua.telviro.data.basket.BasketController
import ua.telviro.data.rest.entities.api2.LandingSectionProducts
import ua.telviro.data.rest.entities.api2.LandingSectionTopProducts
import ua.telviro.data.websocket.ProductStockUpdateEvent
import ua.telviro.data.wishlist.WishlistController
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.landing.ViewScope
import ua.telviro.ui.landing.loader.LandingLoader
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.product.BuyController
import ua.telviro.ui.products.NewProductListFragment
import ua.telviro.ui.products.ProductClickHelper
import ua.telviro.ui.products.ProductListAdapter
import ua.telviro.ui.products.ProductListSizePane
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.tools.DispatchScrollGridLayoutManager
import ua.telviro.ui.tools.SimpleRecyclerItemTouchListener
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.EmptyMarketProductListView
import ua.telviro.ui.view.EmptyProductListView
import ua.telviro.ui.view.ErrorView
import ua.telviro.ui.view.MKRecyclerView
import ua.telviro.utils.DeviceUtils

open class TopProductListSectionView : ProductListSectionView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Runs after the base init: screenWidth becomes the limit for measuring the label, and
     * footerHeight becomes the container's bottom padding in onBindSection.
     */
    override fun init() {
        super.init()
        screenHeight = 0
        screenWidth = DeviceUtils.getDisplayMetrics(context).widthPixels
        minListHeight = resources.getDimensionPixelOffset(R.dimen.basket_image_padding)
        footerHeight = resources.getDimensionPixelOffset(R.dimen.max_button_height)
    }

    /**
     * Uses the link set by onBindSection, so before the first bind it passes null.
     */
    private fun onShowAllTopProductsClicked() {
        NewProductListFragment.showLandingSearchListDeepLink(context, link)
    }

    override fun createViewScope(): AppModule.Builder {
        return ViewScope.viewScope(context)
    }

    /**
     * Hides the inherited top filter pane; this matches hasFilterPane returning false.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        topFilterPane?.let { UiUtils.hide(it) }
    }

    /**
     * The layout manager is built on the application context, not on the view's own context.
     */
    override fun createGridLayoutManager(spanCount: Int): GridLayoutManager {
        val appContext = context.applicationContext
        return DispatchScrollGridLayoutManager(appContext, spanCount)
    }

    override val currentGrid: MKRecyclerView? get() = topProductsList

    override fun hasFilterPane(): Boolean = false

    /**
     * A null manager gives null, which never equals the column count, so it is invalid; an empty
     * grids collection is also invalid.
     */
    override fun isValidGridLayoutManager(gridLayoutManager: GridLayoutManager?): Boolean =
            gridLayoutManager?.spanCount == currentColumnCount && !grids.isEmpty

    /**
     * Each call builds a new layout manager with prefetch off and hands it to filterController, so
     * both use the same manager. It sets up the adapter with the current item layout and no
     * footer, then attaches everything to topProductsList. The !! throws if initViews found no
     * top_products_list.
     */
    override fun currentProductsGrid(): MKRecyclerView {
        var manager = createGridLayoutManager(currentColumnCount)
        manager?.isItemPrefetchEnabled = false
        filterController.gridLayoutManager = manager
        adapter?.apply {
            setItemLayoutId(currentItemLayoutId)
            setDisableFooter(true)
        }
        return currentGrid!!.apply {
            addOnItemTouchListener(SimpleRecyclerItemTouchListener(context))
            itemAnimator = null
            setHasFixedSize(true)
            layoutManager = manager
            this.adapter = this@TopProductListSectionView.adapter
            addOnScrollListener(scrollListener)
            // Copies the position reported by scrollListener into the adapter's
            // lastVisiblePosition, writing only when it has changed.
            scrollListener.registerExtraOnScrollListener { _, position, _, _ ->
                val sectionAdapter = this@TopProductListSectionView.adapter
                if (sectionAdapter?.lastVisiblePosition != position) {
                    this@TopProductListSectionView.adapter?.lastVisiblePosition = position
                }
            }
        }
    }

    /**
     * An event with no fields; receiving it in onProductsUploaded is the only thing that shows the
     * "show all" control.
     */
    class OnTopProductUploadedSectionViewEvent

    private var topProductsList: MKRecyclerView? = null
    private var topProductsListContainer: View? = null
    private var showAllTopProducts: View? = null
    private var topListLabel: TextView? = null
    private var link: String? = null
    /**
     * Set in init but not read in this class.
     */
    private var minListHeight = 0
    var screenWidth = 0
    private var footerHeight = 0
    /**
     * Product cap from products_count_mob, with 0 when that field is null.
     */
    private var topProductsCountLimit = 0

    override fun initViews() {
        super.initViews()

        topListLabel = findViewById(R.id.top_list_landing_label)
        showAllTopProducts = findViewById<View>(R.id.all_top_products)
                .apply { setOnClickListener { onShowAllTopProductsClicked() } }
        topProductsListContainer = findViewById(R.id.layout_top_products)
        topProductsList = findViewById(R.id.top_products_list)
    }

    /**
     * The cast throws ClassCastException if the section is any other LandingSectionProducts
     * subtype.
     */
    override fun onBindSection(landingLoader: LandingLoader, section: LandingSectionProducts, position: Int) {
        val topProducts = section as LandingSectionTopProducts
        val topProductsLanding = landingLoader.getTopProductsLanding(topProducts)

        // Prefixes the section's relative link with the shop base. For a link of
        // "/top?landing=sale", landingComponentName becomes "sale"; with no landing parameter it
        // is null.
        link = "https://shop.example${topProducts.link}"
        val landing = Uri.parse(link)?.getQueryParameter("landing")
        landingComponentName = landing

        topListLabel?.let {
            it.text = topProducts.h1
            // Measures the label only if no layout pass has sized it yet, capping its width at
            // screenWidth with an unspecified height. This makes measuredHeight usable for the
            // padding below.
            if (it.measuredWidth == 0) {
                it.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST), 0)
            }
        }
        UiUtils.setVisible(topProducts.h1.isNullOrEmpty().not(), topListLabel)

        // Top padding equals the label height when the label is shown, and 0 otherwise. For
        // example, a hidden label with footerHeight 48 gives padding (0, 0, 0, 48).
        topProductsListContainer?.setPadding(0, if (UiUtils.visible(topListLabel) && topListLabel != null) (topListLabel!!.measuredHeight) else (0), 0, footerHeight)

        topProductsCountLimit = topProducts.products_count_mob ?: 0
        adapter?.setMaxVisibleCount(topProductsCountLimit)

        initLandingSectionFilters(section.filters_id)
        // An empty show_filters becomes null. The base class's filters string, read after
        // initLandingSectionFilters, gets a "?" prefix, so "a=1" becomes "?a=1", and an empty
        // string becomes null.
        val filters = section.show_filters?.takeIf { it.isNotEmpty() }
        val filtersIds = this.filters?.takeIf { it.isNotEmpty() }?.let { "?$it" }
        initialize(topProductsLanding, null, filters, null,
                filtersIds, null, false)
        requestRefreshCampaigns()
        initLandingSectionPadding(position)
    }

    @Subscribe
    override fun onBuyClickedEvent(event: ProductClickHelper.OnBuyClickedEvent) {
        super.onBuyClickedEvent(event)
    }

    /**
     * A wishlist change can affect any row, so the whole adapter is redrawn instead of one item.
     */
    @Subscribe
    @SuppressLint("NotifyDataSetChanged")
    override fun onCheckProductEvent(event: WishlistController.Companion.CheckProductInWishList?) {
        adapter?.notifyDataSetChanged()
    }

    /**
     * Detaching drops the manager, adapter and scroll listeners, so the next currentProductsGrid
     * call starts from a bare RecyclerView.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        topProductsList?.apply {
            layoutManager = null
            adapter = null
            clearOnScrollListeners()
        }
    }

    @Subscribe
    override fun onDisplayedProductImageEvent(event: ProductClickHelper.OnDisplayedProductImageEvent) {
        super.onDisplayedProductImageEvent(event)
    }

    @Subscribe
    override fun onEmptyListClickedEvent(event: EmptyProductListView.EmptyProductListClickedEvent?) {
        super.onEmptyListClickedEvent(event)
    }

    @Subscribe
    override fun onEmptyMarketListClickedEvent(event: EmptyMarketProductListView.EmptyProductListClickedEvent) {
        super.onEmptyMarketListClickedEvent(event)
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
    override fun onLowMemoryEvent(event: BaseFragment.OnLowMemoryEvent?) {
        super.onLowMemoryEvent(event)
    }

    @Subscribe
    override fun onNewDisplayedProductItemsEvent(event: ProductListAdapter.OnNewDisplayedProductItemsEvent?) {
        super.onNewDisplayedProductItemsEvent(event)
    }

    @Subscribe
    override fun onProductSelected(event: FilterController.ProductSelectedEvent?) {
        super.onProductSelected(event)
    }

    @Subscribe
    override fun onProductSizeClickEventEvent(event: ProductListSizePane.OnProductListSizeBuyEvent?) {
        super.onProductSizeClickEventEvent(event)
    }

    /**
     * The control is only ever made visible here; nothing in this class hides it again.
     */
    @Subscribe
    fun onProductsUploaded(event: OnTopProductUploadedSectionViewEvent?) {
        UiUtils.setVisible(true, showAllTopProducts)
    }

    @Subscribe
    override fun onRequestProductListErrorEvent(event: FilterController.RequestProductListErrorEvent?) {
        super.onRequestProductListErrorEvent(event)
    }

    @Subscribe
    override fun onRequestProductsError(event: FilterController.RequestProductListErrorEvent?) {
        super.onRequestProductsError(event)
    }

    @Subscribe
    override fun onRequestSelectProductSizeEvent(event: BuyController.RequestSelectProductSizeEvent?) {
        super.onRequestSelectProductSizeEvent(event)
    }

    @Subscribe
    override fun onRequestUpdateProductInfoEvent(event: ProductListAdapter.RequestUpdateProductInfoEvent?) {
        super.onRequestUpdateProductInfoEvent(event)
    }

    @Subscribe
    override fun onResult(event: BaseActivity.ResultEvent) {
        super.onResult(event)
    }

    @Subscribe
    override fun onRetry(event: ErrorView.RetryClickedEvent) {
        super.onRetry(event)
    }

    @Subscribe
    override fun onUpdateProductStockEvent(event: ProductStockUpdateEvent) {
        super.onUpdateProductStockEvent(event)
    }

    @Subscribe
    override fun onWishlistClicked(event: ProductClickHelper.OnWishlistClickedEvent) {
        super.onWishlistClicked(event)
    }

    /**
     * A basket refresh redraws every row, the same way a wishlist check does.
     */
    @Subscribe
    @SuppressLint("NotifyDataSetChanged")
    override fun refresh(needReloadBasketEvent: BasketController.NeedRefreshBasketEvent?) {
        adapter?.notifyDataSetChanged()
    }
}
