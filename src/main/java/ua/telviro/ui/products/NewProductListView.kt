/*
 * Shows a paged grid of products for a campaign, market menu, search or landing component, and
 * reacts to bus events for buying, the wishlist, filters, stock and auth results. The view is set
 * up in onFinishInflate in a fixed order: it finds its child views, injects its dependencies from
 * the scope returned by createViewScope, registers with the FilterController, takes the adapter
 * and builds the grid. The FilterController holds the adapter, the GridLayoutManager, the view
 * type and the column count, so those outlive any one grid; one MKRecyclerView is cached in grids
 * for each list layout resource. Pages are fetched through filterController.getProductListPage on
 * the io scheduler and handed to ProductObserver on the main thread, which fills the adapter and
 * switches the empty-state views. Loading is gated by isInitialized, so setCampaign or the other
 * setters must run first, and most event handlers return early while the host fragment is missing
 * or hidden.
 */
package ua.telviro.ui.products

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.collection.SparseArrayCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.squareup.otto.Subscribe

import java.lang.ref.WeakReference

import javax.inject.Inject

import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import ua.telviro.AppModule
import ua.telviro.R
import ua.telviro.data.SuccessCallback
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.analytics.MKAnalyticsHelper.updateTagDataRecorderParent
import ua.telviro.data.auth.AuthController
import ua.telviro.data.auth.intents.AuthResultIntentType
import ua.telviro.data.basket.BasketController
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.Campaign
import ua.telviro.data.rest.entities.api2.BasketGroupedList
import ua.telviro.data.rest.entities.api2.Mods
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.ProductList
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.Video
import ua.telviro.data.rest.entities.api2.Wishlist
import ua.telviro.data.rest.entities.api2.WishlistItemAddDefault
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage
import ua.telviro.data.websocket.ProductStockUpdateEvent
import ua.telviro.data.wishlist.WishlistController
import ua.telviro.facilities.EventBus
import ua.telviro.firebase.FirebaseHelper
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.basket.SourceListProvider
import ua.telviro.ui.campaigns.baner.CampaignBanner
import ua.telviro.ui.checkout.NewCheckoutFragment
import ua.telviro.ui.favourites.FavouritesFragment
import ua.telviro.ui.landing.sections.TopProductListSectionView
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.market.banner.recycler.MarketPromoRecyclerView
import ua.telviro.ui.product.AddToWishlistIntentFactory
import ua.telviro.ui.product.BuyController
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.tools.BindableLoadMoreRecyclerAdapter
import ua.telviro.ui.tools.DispatchScrollGridLayoutManager
import ua.telviro.ui.tools.MaterialDialogHelper
import ua.telviro.ui.tools.SimpleRecyclerItemTouchListener
import ua.telviro.ui.tools.SimpleRefreshModule
import ua.telviro.ui.tools.SwipeToRefreshModule
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.BetterViewAnimator
import ua.telviro.ui.view.EmptyMarketProductListView
import ua.telviro.ui.view.EmptyProductListView
import ua.telviro.ui.view.MKImageView
import ua.telviro.ui.view.MKRecyclerView
import ua.telviro.ui.wishlist.products.CatalogData
import ua.telviro.ui.wishlist.products.NewProductDetailsWithLabelsObserver
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.DeviceUtils
import ua.telviro.utils.ImageUrlRebuilder
import ua.telviro.utils.RestUtils

/**
 * Every derived from this class must has hosted in class inherited from BaseFragment
 */
open class NewProductListView : FrameLayout, SwipeRefreshLayout.OnRefreshListener {
    @Inject
    lateinit var restApi: RestApi

    @Inject
    lateinit var buyController: BuyController

    /**
     * Drives the refresh spinner: onStartRefresh runs before a filter-triggered reload, and
     * onStopRefresh runs on completion, on errors and when requestProducts answers from data the
     * adapter already holds.
     */
    @Inject
    lateinit var refreshController: SimpleRefreshModule.RefreshController

    /**
     * Open so subclasses can supply their own controller. The controller holds this list's shared
     * state: the adapter, the grid layout manager, mCurrentViewType, the column count and playerY.
     */
    @Inject
    open lateinit var filterController: FilterController

    @Inject
    lateinit var profileController: ProfileController

    /**
     * Weak reference to the hosting fragment. When it is cleared, isFragmentVisible is false, bus
     * handlers ignore their events and attach and detach skip bus registration.
     */
    @Inject
    lateinit var baseFragmentRef: WeakReference<BaseFragment>

    /**
     * Added to each grid that currentProductsGrid inflates. The extra listeners registered per
     * grid are dropped in onDetachedFromWindow.
     */
    @Inject
    @field:SwipeToRefreshModule.ForSwipe
    lateinit var scrollListener: SwipeToRefreshModule.OnRecyclerScrollListener

    @Inject
    lateinit var basketController: BasketController

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var wishlistController: WishlistController

    /**
     * Used as the activity for running auth and for finding the main activity that shows the
     * favourites screen.
     */
    @Inject
    lateinit var activity: BaseActivity

    @Inject
    lateinit var navigationController: NavigationFragmentController

    var progress: View? = null

    var marketPromoRecyclerView: MarketPromoRecyclerView? = null

    private var campaignBanner: CampaignBanner? = null

    /**
     * View animator that holds the grids; setViewType switches displayedChildId to the grid's id.
     * When the layout has no such child, grids are added straight to this view at index 0.
     */
    var layoutProducts: BetterViewAnimator? = null

    /**
     * Taken from productListAdapter, which stores the instance in filterController, so this field
     * and the controller point at the same adapter.
     */
    protected var adapter: ProductListAdapter? = null

    var swipeRefreshLayout: SwipeRefreshLayout? = null

    var allProductsHiddenView: AllProductsHiddenView? = null

    var emptyProducts: View? = null

    var emptyMarketProducts: EmptyMarketProductListView? = null

    var playerPane: PlayerPane? = null

    protected var appBarLayout: AppBarLayout? = null

    var topFilterPane: FilterPaneView? = null

    protected var productListTitle: ProductListTitle? = null

    /**
     * Campaign video parsed in setCampaign; setListToOtherView hands it, together with the current
     * grid, to playerPane.
     */
    private var video: Video? = null

    /**
     * Non-null only while the observer is registered on the adapter. Detach unregisters it and
     * sets it to null, so the next attach registers exactly one new observer.
     */
    private var adapterChangeListener: RecyclerView.AdapterDataObserver? = null

    /**
     * Offset of the page currently requested. ProductObserver writes it on construction, and
     * values of 0 or less mark the first page for error and empty-list handling.
     */
    protected var offset = 0

    private var count = 0

    /**
     * 0 means no campaign. isMarketList treats 0 as a market list, and isInitialized then needs
     * one of the other keys.
     */
    var campaignId: Int = 0

    var campaignCodeName: String? = null

    var marketMenuKey: String? = null

    var showFilters: List<String>? = null

    var defaultFilters: String? = null

    /**
     * Filters passed in through setMarketFilters and forwarded to filterController.setup.
     * notifyEmptyProductList also uses them to choose between the two empty views.
     */
    var staticFilters: String? = null

    var searchText: String? = null

    var landingComponentName: String? = null

    /**
     * Can be replaced by filterController.mCurrentViewType whenever currentProductsGrid runs, so
     * the controller's value takes priority.
     */
    protected var currentViewType: ViewType = ViewType.X_2_ALL

    /**
     * Grids keyed by list layout resource id, so view types with the same listLayoutId share one
     * grid. For example X_2_ALL, X_3_ALL and X_4_ALL all use new_grid_products_new_product_item.
     */
    val grids = SparseArrayCompat<MKRecyclerView>()

    /**
     * The load-more footer spans the whole row, every other item takes one column.
     */
    open fun getSpanSize(position: Int): Int {
        // Example: with a footer and 21 items, position 20 is the footer and spans
        // currentColumnCount (2 for X_2_ALL), while positions 0 to 19 span 1. Without a footer,
        // every position spans 1.
        return if (adapter?.hasFooter() == true && position == (adapter?.itemCount ?: 0) - 1) {
            currentColumnCount
        } else {
            1
        }
    }

    /**
     * Column count of the current view type. isValidGridLayoutManager compares the layout
     * manager's span count against it.
     */
    open val currentColumnCount: Int
        get() = currentViewType.columnCount

    open val currentItemLayoutId: Int
        get() = currentViewType.itemLayoutId

    open val currentTransitionViewId: Int
        get() = currentViewType.transitionViewId

    val currentListLayoutId: Int
        get() = currentViewType.listLayoutId

    /**
     * Picks the identifier that matches sourceList. For example, CAMPAIGN gives campaignCodeName
     * and SEARCH gives searchText, while DIRECT or any other value gives an empty string.
     */
    open val sourceListId: String?
        get() {
            val sourceList = this.sourceList
            val result: String? = when (sourceList) {
                Source.SourceList.CAMPAIGN -> this.campaignCodeName
                Source.SourceList.MARKET -> this.marketMenuKey
                Source.SourceList.SEARCH -> this.searchText
                Source.SourceList.LANDING -> this.landingComponentName
                else -> ""
            }
            return result
        }

    /**
     * Any subclass, meaning any class whose simple name differs, reports WISHLIST. The base class
     * checks in order: SEARCH when searchText is non-empty, then MARKET when marketMenuKey is
     * non-empty, otherwise CAMPAIGN.
     */
    open val wishlistAnalyticsContext: Source.SourceList?
        get() {
            return if (javaClass.simpleName != "NewProductListView") {
                Source.SourceList.WISHLIST
            } else if (!TextUtils.isEmpty(searchText)) {
                Source.SourceList.SEARCH
            } else if (!TextUtils.isEmpty(marketMenuKey)) {
                Source.SourceList.MARKET
            } else {
                Source.SourceList.CAMPAIGN
            }
        }

    val baseFragment: BaseFragment?
        get() = baseFragmentRef.get()

    /**
     * Asks the host fragment when it implements SourceListProvider. A missing host, another
     * fragment type or a null answer all fall back to DIRECT, so this getter never returns null.
     */
    open val sourceList: Source.SourceList?
        get() {
            var list: Source.SourceList? = null
            val baseFragment = this.baseFragment
            if (baseFragment is SourceListProvider) {
                list = baseFragment.getSourceList()
            }
            if (list == null) {
                list = Source.SourceList.DIRECT
            }
            return list
        }

    /**
     * Subclasses return false to skip filter registration, hide the filter toolbar and ignore
     * filter events that are checked with isMy.
     */
    open fun hasFilterPane(): Boolean {
        return true
    }

    /**
     * Auth result intent kept by handleBuyIntent so BuyListener can read the target product. It is
     * cleared after fast checkout opens or when the result dialog is dismissed.
     */
    private var authIntent: Intent? = null
    /**
     * The one bottom dialog this list has open. onRequestSelectProductSizeEvent does nothing while
     * it is non-null, and dismiss listeners clear it only when the dismissed dialog is this same
     * instance.
     */
    private var dialog: MaterialDialog? = null

    /**
     * Combines the class's canonical name with the identity hash of this instance.
     */
    val productListId: String
        get() = javaClass.canonicalName + ":" + System.identityHashCode(this)

    /**
     * Each constructor inflates the content layout through init, so subclasses that override init
     * choose the layout.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * The lookups in initViews are by id, so a subclass layout without some of these ids leaves
     * those fields null.
     */
    open fun init() {
        View.inflate(context, R.layout.new_product_list_view, this)
    }

    /**
     * The order here matters. Views are found first because SwipeToRefreshModule needs
     * swipeRefreshLayout, injection has to finish before filterController or profileController are
     * read, and the grid is built last because it needs both the adapter and the layout manager.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        initViews()

        val builder = createViewScope()

        // Without a scope the view hides itself and stays uninjected. Attach and detach then
        // return early through isFilterControllerInitialized.
        if (builder == null) {
            UiUtils.hide(this)
            return
        }

        if (swipeRefreshLayout != null) {
            builder.module(SwipeToRefreshModule(swipeRefreshLayout!!, this)).inject(this)
        } else {
            builder.inject(this)
        }

        // Registers this view as a list with the analytics recorder, named after the source list
        // resolved at this point.
        MKAnalytics.get().createList(this, sourceList.toString())

        if (hasFilterPane()) {
            filterController.registerProductList(this)
        }

        // Goes through the getter, which creates the adapter in filterController if it is missing
        // and refreshes its age-restriction state.
        adapter = productListAdapter

        adapterChangeListener = ProductsDataObserver()

        adapter?.registerAdapterDataObserver(adapterChangeListener as ProductsDataObserver)
        initFilterPane()

        if (appBarLayout != null) {
            // Clears the app bar's state list animator, so no state-driven animator runs on it.
            appBarLayout!!.stateListAnimator = null
        }

        currentProductsGrid()
    }

    /**
     * Open so subclasses can provide another scope; returning null hides the view and skips
     * injection.
     */
    open fun createViewScope(): AppModule.Builder? {
        return ViewScope.viewScope(context)
    }

    /**
     * Undoes onDetachedFromWindow. It re-registers with the filter controller, then, only when a
     * host fragment exists, subscribes to the bus, re-registers the adapter observer and rebuilds
     * the grid that detach removed.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateTagDataRecorderParent(this)
        if (!isFilterControllerInitialized) return
        if (hasFilterPane()) {
            filterController.registerProductList(this)
        }

        if (baseFragmentRef.get() == null) {
            return
        }

        EventBus.register(this)
        // The observer added in onFinishInflate is still set on the first attach, so this branch
        // only runs after a detach.
        if (adapterChangeListener == null) {
            adapterChangeListener = ProductsDataObserver()
            adapter?.registerAdapterDataObserver(adapterChangeListener as ProductsDataObserver)
        }

        // Detach clears grids, so currentGrid is null here and a grid is inflated again.
        if (gridLayoutManager == null || currentGrid == null) {
            currentProductsGrid()
        }
    }

    /**
     * Tears the grids down: each one loses its layout manager, adapter and scroll listeners, so
     * the manager and adapter that filterController keeps are no longer tied to views that are
     * leaving. The grids are then removed and the cache is emptied.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isFilterControllerInitialized) return
        if (hasFilterPane()) {
            filterController.unregisterProductList(this)
        }

        // Mirrors onAttachedToWindow, which only subscribed to the bus when a host fragment
        // existed.
        if (baseFragment == null) {
            return
        }


        EventBus.unregister(this)
        if (adapterChangeListener != null) {
            adapter?.unregisterAdapterDataObserver(adapterChangeListener!!)
            adapterChangeListener = null
        }

        for (i in grids.size() - 1 downTo 0) {
            val v = grids.valueAt(i)
            if (v != null) {
                v.layoutManager = null
                v.adapter = null
                v.clearOnScrollListeners()

                // Grids added directly to this view, with no animator present, are removed here;
                // those inside layoutProducts are removed below.
                if (layoutProducts == null) {
                    removeView(v)
                }
            }
        }

        // Drops the per-grid listeners that currentProductsGrid registered, so a later grid does
        // not gather duplicates.
        scrollListener.clearExtraOnScrollListener()

        this.layoutProducts?.let {
            for (i in it.childCount - 1 downTo 0) {
                val v = it.getChildAt(i)
                if (v is MKRecyclerView) {
                    it.removeViewAt(i)
                }
            }
        }

        grids.clear()
    }

    /**
     * Rebinds the visible item views only when the host fragment is visible and this view is shown
     * on screen.
     */
    @Subscribe
    fun onForceUpdateDispayedItems(event: ProductListAdapter.UpdateDisplayedItems?) {
        if (!isFragmentVisible || !isShown) return
        updateDisplayedItems()
    }

    /**
     * Buy clicks reach every list on the bus, so only the list whose adapter holds the product's
     * uuid acts. The filter values for analytics are null when the controller was never injected.
     * buyController then gets the product, a catalogue Source with this list id and position, a
     * cleared size and the product's skus before buy runs.
     */
    @Subscribe
    open fun onBuyClickedEvent(event: ProductClickHelper.OnBuyClickedEvent) {
        val info: ProductInfo = event.get() ?: return
        if (!isFragmentVisible) {
            return
        }

        val inner = productListAdapter
        val innerInfo = inner?.getProductInfo(info.uuid)
        if (innerInfo === null) return

        val filtersJsonForAnalytics = if (isFilterControllerInitialized) filterController.filtersJsonForAnalytics else null
        val filtersForAnalitycs = if (isFilterControllerInitialized) filterController.getFiltersForAnalitycs() else null


        AnalyticsUtils.getHelper().pushProductListItemClick(context, this.sourceList, sourceListId, filtersJsonForAnalytics, info, event.productPosition)
        AnalyticsUtils.getHelper().setBuyProduct(info, campaignCodeName, marketMenuKey, searchText, javaClass.simpleName != "NewProductListView", this.sourceList)

        val source = Source(this.sourceList, Source.SourcePlace.CATALOGUE, sourceListId, event.productPosition, filtersForAnalitycs)
        buyController.run {
            setProductDetails(info)
            this.source = source
            size = null
            setSizesView(info.skus, null)
            buy(this@NewProductListView.sourceList, true)
        }
    }

    /**
     * Handles the result of the auth flow only in the list that is visible and shown.
     */
    @Subscribe
    open fun onResult(event: BaseActivity.ResultEvent) {
        if (!isFragmentVisible || !isShown) {
            return
        }

        val intent = authController.getAuthIntent(event) ?: return
        // A null type only logs. BUY continues the purchase in handleBuyIntent, ADD_TO_WISHLIST
        // rebuilds the add request from the intent, and OPEN_WISHLIST opens favourites.
        when (AuthResultIntentType.from(intent)) {
            null -> Log.e("Auth", "Unknown Intent as a result of Auth activity. No action")
            AuthResultIntentType.BUY -> handleBuyIntent(intent)
            AuthResultIntentType.ADD_TO_WISHLIST -> addToWishlist(wishlistController.parseAuthIntent(intent), authController.isOnboardingInProgress)
            // Posted to the current thread's looper, so favourites open after this event has been
            // dispatched.
            AuthResultIntentType.OPEN_WISHLIST -> Handler().post {
                val previousTabIndex = intent.getIntExtra("extra_previous_tab", 0)

                if (previousTabIndex >= 0 && previousTabIndex < TabFragments.entries.size) {
                    val tab = TabFragments.entries[previousTabIndex]
                }

                FavouritesFragment.show(MainActivity.getMainActivity(activity))
            }
            else -> {
            }
        }
    }

    /**
     * Hides the empty-list layout and asks for the filter screen of this list's controller.
     */
    @Subscribe
    open fun onEmptyListClickedEvent(event: EmptyProductListView.EmptyProductListClickedEvent?) {
        if (!isFragmentVisible) return

        if (emptyProducts != null) {
            UiUtils.hide(emptyProducts)
        }
        EventBus.post(FilterController.OpenFiltersEvent(filterController))
    }

    /**
     * Hides the empty-list layout, resets this list's filters, then calls notifyWorld on the
     * controller.
     */
    @Subscribe
    open fun onEmptyListClearFiltersClickedEvent(event: EmptyProductListView.EmptyProductListClearFiltersClickedEvent?) {
        if (!isFragmentVisible) return

        if (emptyProducts != null) {
            UiUtils.hide(emptyProducts)
        }
        filterController.reset(false)
        filterController.notifyWorld(true)
    }

    /**
     * Only products held by this list's adapter count. The clicked item has to contain the view
     * with currentTransitionViewId; its width sizes the rebuilt image url. If the item lacks that
     * view, or the event has no product, nothing is sent.
     */
    @Subscribe
    open fun onItemClickEvent(event: ProductClickHelper.OnClickedEvent) {
        if (!isFragmentVisible) {
            return
        }

        val inner = productListAdapter

        val info = inner?.getProductInfo(event.get()?.uuid)

        if (info === null) return

        val productInfo = event.get()
        val transitionProductView = event.view?.findViewById<View>(currentTransitionViewId)
        if (transitionProductView != null && productInfo != null) {
            val rUrl = ImageUrlRebuilder.rebuildWithProductTable(productInfo.firstImage, transitionProductView.width)

            sendProductSelectedEvent(productInfo, rUrl, event.productPosition)
        }
    }

    /**
     * Ignores products that are not in this adapter. A signed-in user toggles the product by its
     * inWishlist flag. Otherwise the product uuid and catalogue source are stored in an intent,
     * and auth runs with onboarding starting at the wishlist; the add then comes back through
     * onResult as ADD_TO_WISHLIST.
     */
    @Subscribe
    open fun onWishlistClicked(event: ProductClickHelper.OnWishlistClickedEvent) {
        val info = event.get() ?: return

        if (!isFragmentVisible) {
            return
        }

        val inner = productListAdapter
        val innerInfo = inner?.getProductInfo(info.uuid)

        if (innerInfo === null) return

        val filtersJsonForAnalytics = if (isFilterControllerInitialized) filterController.filtersJsonForAnalytics else null
        val filtersForAnalitycs = if (isFilterControllerInitialized) filterController.getFiltersForAnalitycs() else null

        AnalyticsUtils.getHelper().pushProductListItemClick(context, sourceList, sourceListId, filtersJsonForAnalytics, info, event.productPosition)

        val productUuid = info.uuid

        val source = Source(this.sourceList, Source.SourcePlace.CATALOGUE, sourceListId, event.productPosition, filtersForAnalitycs)

        val wiad = WishlistItemAddDefault(info.uuid, source)

        if (authController.authorized()) {
            if (info.inWishlist) {
                removeFromWishlist(productUuid)
            } else {
                addToWishlist(wiad, false)
            }
        } else {
            val tagSerializer = AddToWishlistIntentFactory.createSerializer(productUuid, source)
            authController.delayOnbording(false)
            authController.runAuthenticated(tagSerializer.toIntent(), activity, SignupPage.ONBO_START_AT_WISHLIST)
        }
    }

    /**
     * Records in the adapter which product was displayed at which position.
     * onNewDisplayedProductItemsEvent reads these records later for view analytics.
     */
    @Subscribe
    open fun onDisplayedProductImageEvent(event: ProductClickHelper.OnDisplayedProductImageEvent) {
        if (!isFragmentVisible) {
            return
        }

        this.adapter?.putDisplayedItem(event.get(), event.position)
    }

    /**
     * Rebinds the visible items only when the adapter reports that the stock update changed
     * something.
     */
    @Subscribe
    open fun onUpdateProductStockEvent(event: ProductStockUpdateEvent) {
        if (!isFragmentVisible) {
            return
        }

        if (this.adapter?.updateProductStock(event.get()) == true) {
            updateDisplayedItems()
        }
    }

    /**
     * A size was chosen in the size dialog, so that dialog is closed and dialog is cleared.
     */
    @Subscribe
    open fun onProductSizeClickEventEvent(event: ProductListSizePane.OnProductListSizeBuyEvent?) {
        dismissCurrentDialog()
    }

    /**
     * Redraws every item when the connection returns, but only in a visible list that has an
     * adapter.
     */
    @Subscribe
    open fun onInternetConnectionAvailableEvent(event: BaseActivity.OnInternetConnectionAvailableEvent?) {
        if (this.adapter != null && isFragmentVisible) {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Builds one entry per newly displayed product id, in key order; an id the adapter no longer
     * holds adds a null. Filters are reported only when this list has a filter pane.
     */
    @Subscribe
    open fun onNewDisplayedProductItemsEvent(event: ProductListAdapter.OnNewDisplayedProductItemsEvent?) {
        if (!isFragmentVisible) {
            return
        }

        val newDisplayedItems = this.adapter?.getNewDisplayedItems() ?: return
        val productInfoList: MutableList<ProductInfo?> = ArrayList()
        for (productId in newDisplayedItems.keys) {
            productInfoList.add(this.adapter?.getProductInfo(productId))
        }

        var filtersJsonForAnalytics: String? = null
        if (hasFilterPane()) {
            filtersJsonForAnalytics = filterController.filtersJsonForAnalytics
        }

        AnalyticsUtils.getHelper().pushProductListView(context, this.sourceList, sourceListId, filtersJsonForAnalytics, productInfoList, newDisplayedItems)

        MKAnalytics.get().pushEvent(this, EventType.VIEW_LIST)
    }

    /**
     * Runs without a visibility check. Market lists on phones show their banners again, and the
     * filter toolbar is refreshed only when the event belongs to this list's controller.
     */
    @Subscribe
    open fun onCompleteUpdateProductFilterEvent(event: FilterController.OnCompleteUpdateProductFilter?) {

        if (this.sourceList === Source.SourceList.MARKET && marketPromoRecyclerView != null && !DeviceUtils.isTablet(context)) {
            marketPromoRecyclerView?.showBanners()
        }

        if (event != null && hasFilterPane() && event.isMy(filterController)) {
            topFilterPane?.updateFilterToolbar(true)
        }

    }

    /**
     * Acts only on a changed event for this list's controller. It scrolls to the top, empties the
     * adapter and resets lastVisiblePosition to -1, then reports the new filter query. Unlike
     * onFiltersChanged, it does not call onRefresh.
     */
    @Subscribe
    open fun onFiltersDone(event: FilterController.FiltersDoneEvent?) {
        if (event == null || !hasFilterPane() || !event.isMy(filterController) || !event.isChanged) {
            return
        }

        filterController.gridLayoutManager?.scrollToPosition(0)
        adapter?.replaceWith(null)
        adapter?.lastVisiblePosition = -1

        MKAnalytics.get().run {
            putData(this@NewProductListView, MKAnalytics.mapOf("CH_FILTERS", filterController.getSelectedFiltersQueryUrl()))
            pushEvent(this@NewProductListView, EventType.VIEW_LIST_ITEM_RESET)
        }

        AnalyticsUtils.getHelper().pushFilterChanged(context, sourceList, sourceListId, filterController.getOrder().ordinal, filterController.currentColumnCount)
    }

    /**
     * Opens the size picker only when no dialog is open, the host is visible and the product
     * belongs to this adapter. The dismiss listener clears dialog only if it is still the dialog
     * that was dismissed, so an older dialog cannot clear a newer one.
     */
    @Subscribe
    open fun onRequestSelectProductSizeEvent(event: BuyController.RequestSelectProductSizeEvent?) {
        if (event == null) {
            return
        }
        val info = event.get()
        if (info == null || dialog != null || !isFragmentVisible) {
            return
        }

        val inner = adapter
        if (inner == null || inner.getProductInfo(event.get().uuid) == null) {
            return
        }

        dialog = MaterialDialogHelper.buildBottomDialog(context, R.layout.product_list_select_size_dialog_content)
        dialog?.setOnDismissListener { di -> if (dialog === di) dialog = null }

        (dialog?.customView as? ProductListSizePane?)
                ?.setProductDetails(event.get() as ProductInfo, sourceList)

        dialog?.show()
    }

    /**
     * Stops the spinner on every list-error event, whichever controller posted it.
     */
    @Subscribe
    open fun onRequestProductListErrorEvent(event: FilterController.RequestProductListErrorEvent?) {
        refreshController.onStopRefresh()
    }

    /**
     * Hides the app bar only while this view is shown.
     */
    @Subscribe
    open fun onHideShareEvent(event: OnHideAppBarEvent?) {
        if (!isShown) {
            return
        }

        if (appBarLayout != null) {
            UiUtils.hide(appBarLayout)
        }
    }

    /**
     * On tablets the span count follows the new orientation: 4 in landscape and 3 in portrait.
     * Phones keep their span count.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (DeviceUtils.isTablet(context) && gridLayoutManager != null) {
            gridLayoutManager?.spanCount = if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) COLUMN_COUNT_4 else COLUMN_COUNT_3
        }

        super.onConfigurationChanged(newConfig)
    }

    /**
     * Reloads from scratch for a changed event of this list's controller. The view type is
     * recomputed, the spinner starts and the adapter is emptied before onRefresh picks the offset.
     * When that offset is 0, requestProducts asks for the first page. The player's position is
     * reset and the video pane is bound to the grid that is now current.
     */
    @Subscribe
    open fun onFiltersChanged(event: FilterController.FiltersChangedEvent?) {
        if (event == null || !hasFilterPane() || !event.isMy(filterController) || !event.isChanged) {
            return
        }

        initViewType(null)
        refreshController.onStartRefresh()
        adapter?.replaceWith(null)
        adapter?.lastVisiblePosition = -1
        onRefresh()

        MKAnalytics.get().run {
            putData(this@NewProductListView, MKAnalytics.mapOf("CH_FILTERS", filterController.getSelectedFiltersQueryUrl()))
            pushEvent(this@NewProductListView, EventType.VIEW_LIST_ITEM_RESET)
        }
        filterController.playerY = 0
        setListToOtherView(currentGrid, video)
    }

    /**
     * Redraws every item so wishlist markers follow the checked state.
     */
    @Subscribe
    open fun onCheckProductEvent(event: WishlistController.Companion.CheckProductInWishList?) {
        adapter?.notifyDataSetChanged()
    }


    @Subscribe
    open fun onRequestLoadMore(event: BindableLoadMoreRecyclerAdapter.LoadMoreEvent) {
        // Ignored for a hidden fragment, a list not set up, or an event from another adapter.
        if (shouldIgnoreLoadMore(event)) return

        // event.get() becomes the ProductObserver offset, which decides whether results are
        // appended or replace the list. getProductListPage gets false here, while requestProducts
        // passes offset == 0.
        filterController.getProductListPage(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProductObserver(event.get()))
    }

    /**
     * Open so subclasses can change the rule. isEqualsAdapter makes sure that a load-more from one
     * adapter does not trigger loading in a list with another adapter.
     */
    open fun shouldIgnoreLoadMore(event: BindableLoadMoreRecyclerAdapter.LoadMoreEvent): Boolean {
        return !isFragmentVisible || !this.isInitialized
                || !event.isEqualsAdapter(adapter)
    }

    /**
     * Not a View callback, so the host has to call it. Only the current grid loses its recycled
     * views and its item view cache; other cached grids are untouched.
     */
    fun onLowMemory() {
        val grid = this.currentGrid ?: return
        grid.recycledViewPool.clear()
        grid.setItemViewCacheSize(0)
    }

    /**
     * Checks only the host fragment: a missing or hidden fragment gives false. Whether this view
     * is shown is checked separately with isShown where needed.
     */
    val isFragmentVisible: Boolean
        get() {
            val fragment: Fragment? = baseFragmentRef.get()
            return fragment != null && !fragment.isHidden
        }

    /**
     * Without a filter pane, the toolbar is hidden and layoutProducts loses the padding that
     * leaves room for it.
     */
    fun initFilterPane() {
        if (!hasFilterPane()) {
            if (topFilterPane != null) {
                UiUtils.hide(topFilterPane!!)
            }
            layoutProducts?.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Any id missing from the inflated layout leaves its field null, which is why the rest of the
     * class null-checks these views.
     */
    open fun initViews() {
        layoutProducts = findViewById(R.id.layout_products)
        playerPane = findViewById(R.id.player_pane)
        appBarLayout = findViewById(R.id.app_bar_title_layout)
        productListTitle = findViewById(R.id.title)
        swipeRefreshLayout = findViewById(R.id.swipe_to_refresh)
        progress = findViewById(R.id.list_progress_view)
        emptyProducts = findViewById(R.id.empty_list_layout)
        emptyMarketProducts = findViewById(R.id.empty_market_list_layout)
        topFilterPane = findViewById(R.id.filters_toolbar_layout)
        allProductsHiddenView = findViewById(R.id.all_products_hidden_view)
        marketPromoRecyclerView = findViewById(R.id.market_banners_layout)
        campaignBanner = findViewById(R.id.campaign_banner)
    }

    /**
     * Market filters and the search text have to be set before setCampaign, because setCampaign
     * passes staticFilters, showFilters and searchText on to filterController.setup.
     */
    @Suppress("unused")
    fun initialize(campaign: Campaign?, marketMenuKey: String?, showFilters: List<String>?, defaultFilters: String?, marketFilters: String?, searchText: String?, isSearchCampaignsHome: Boolean) {
        this.marketMenuKey = marketMenuKey
        this.showFilters = showFilters
        this.defaultFilters = defaultFilters

        setMarketFilters(marketMenuKey, marketFilters)
        setSearchQuery(searchText)
        setCampaign(campaign)

        AnalyticsUtils.getHelper().pushProductListShow(context, campaign, marketMenuKey, searchText)
    }

    fun setMarketFilters(marketMenuKey: String?, marketFilters: String?) {
        this.marketMenuKey = marketMenuKey
        this.staticFilters = marketFilters
    }

    fun setSearchQuery(searchText: String?) {
        this.searchText = searchText
    }

    fun setLandingName(landingName: String?) {
        landingComponentName = landingName
    }

    /**
     * The "double" layout mod forces X_1_BRAND_1, and any other value lets initViewType choose.
     * Show-filters come from the campaign, or from this.showFilters when the campaign has none.
     * Search text reaches the controller only when searchText is non-null. A missing
     * background-color leaves 0, and an unparsable one gives Color.TRANSPARENT; "#FF0000" parses
     * to opaque red.
     */
    fun setCampaign(campaign: Campaign?) {
        offset = 0

        if (campaign != null) {
            this.campaignId = campaign.mId
            this.campaignCodeName = campaign.mCodeName
            this.video = campaign.getVideo(gson)
        } else {
            this.campaignId = 0
            this.campaignCodeName = null
            this.video = null
        }

        val mods: Mods? = campaign?.getMods(gson)
        if (mods?.getModValue("layout") == "double") {
            initViewType(ViewType.X_1_BRAND_1)
        } else {
            initViewType(null)
        }

        var modsFilters: List<String>? = campaign?.getShowFilters(gson)
        if (modsFilters == null) modsFilters = this.showFilters

        if (isSearchList) {
            filterController.setup(this.campaignId, defaultFilters, staticFilters, modsFilters, searchText)
        } else {
            filterController.setup(this.campaignId, defaultFilters, staticFilters, modsFilters, null)
        }

        var color = 0
        if (mods?.getModValue("background-color") != null) {
            color = try {
                Color.parseColor(mods.getModValue("background-color"))
            } catch (e: Exception) {
                Color.TRANSPARENT
            }
        }

        adapter?.setBackgroundColor(color)

        setListToOtherView(currentGrid, video)

        campaignBanner?.setCampaign(campaign)

        MKAnalytics.get().run {
            putData(this@NewProductListView, MKAnalytics.mapOf("CH_LIST_KEY", sourceListId))
            putData(this@NewProductListView, MKAnalytics.mapOf("CH_FILTERS", filterController.getSelectedFiltersQueryUrl()))
            pushEvent(this@NewProductListView, EventType.VIEW_LIST_ITEM_RESET)
        }
    }

    /**
     * @return true when the view type was changed
     */
    private fun initViewType(forcedType: ViewType?): Boolean {
        // Tablets use the orientation: portrait gives X_3_ALL and landscape gives X_4_ALL. Phones
        // follow the controller's column count: 1 gives X_1_ALL and any other value gives X_2_ALL.
        // The chosen count is written back, so a phone controller ends up holding 1 or 2.
        var viewType = forcedType
        if (viewType == null && DeviceUtils.isTablet(context)) {
            viewType = if (DeviceUtils.isPortraitOrientation(context)) ViewType.X_3_ALL else ViewType.X_4_ALL
        }

        if (viewType != null) {
            return setViewType(viewType)
        }

        val columnCount = filterController.currentColumnCount
        viewType = if (columnCount == 1) ViewType.X_1_ALL else ViewType.X_2_ALL
        filterController.setCurrentColumnCount(viewType.columnCount)

        return setViewType(viewType)
    }

    /**
     * Types are compared by identity, so setting the same type returns false with no work done. On
     * a change the type is stored in the controller first, because currentProductsGrid reads it
     * back from there. The grid that comes back is then shown in the animator.
     */
    fun setViewType(viewType: ViewType): Boolean {
        val previousViewType = currentViewType
        if (previousViewType !== viewType) {
            currentViewType = viewType

            filterController.mCurrentViewType = currentViewType

            val newGrid = currentProductsGrid()
            if (newGrid != null) {
                val newId = newGrid.id
                layoutProducts?.displayedChildId = newId

                // the previous grid uses another layout, so drop it
                if (currentViewType.listLayoutId != previousViewType.listLayoutId) {
                    val oldGrid = grids.get(previousViewType.listLayoutId)
                    grids.remove(previousViewType.listLayoutId)
                    if (oldGrid != null) {
                        oldGrid.layoutManager = null
                        if (layoutProducts != null) {
                            layoutProducts?.removeView(oldGrid)
                        } else {
                            removeView(oldGrid)
                        }
                    }
                }

                return true
            }
        }

        return false
    }

    /**
     * Open factory for the shared layout manager, built on the application context with the
     * requested span count.
     */
    open fun createGridLayoutManager(spanCount: Int): GridLayoutManager? {
        val applicationContext = context.applicationContext
        return DispatchScrollGridLayoutManager(applicationContext, spanCount)
    }

    /**
     * The controller's view type overrides the local one. The layout manager is replaced when it
     * is null, its span count differs from currentColumnCount, or no grid is cached. The new
     * manager is stored in the controller, with span sizes delegated to getSpanSize and item
     * prefetch turned off.
     */
    open fun currentProductsGrid(): MKRecyclerView? {
        val viewType = filterController.mCurrentViewType
        if (viewType != null) {
            currentViewType = viewType
        }

        if (!isValidGridLayoutManager(gridLayoutManager)) {
            val layoutManager = createGridLayoutManager(currentColumnCount)

            filterController.gridLayoutManager = layoutManager
            if (layoutManager != null) {
                layoutManager.spanSizeLookup = SpanSizeLookupDelegate(this)
                layoutManager.isItemPrefetchEnabled = false
            }
        }

        // The scroll position is read before the manager moves to another grid. A fresh manager
        // has no children, so it reports -1 and top stays 0, and nothing is restored.
        val firstVisibleItemPosition = gridLayoutManager?.findFirstVisibleItemPosition() ?: 0

        var top = 0
        if ((gridLayoutManager?.childCount ?: 0) > 0) {
            top = gridLayoutManager?.getChildAt(0)?.top ?: 0
        }

        adapter?.setItemLayoutId(currentItemLayoutId)

        currentListLayoutId.let { viewLayoutId ->
            var gridView: MKRecyclerView? = grids.get(viewLayoutId)

            // remove old grids from layout manager
            for (i in grids.size() - 1 downTo 0) {
                val v = grids.valueAt(i)
                if (v != null && gridView !== v) {
                    // A LayoutManager can be attached to only one RecyclerView, so the shared
                    // manager is taken off every other cached grid first.
                    v.layoutManager = null
                }
            }

            if (gridView == null) {
                // Inflated without a parent so it can be added to layoutProducts below. The grid
                // gets the shared manager and adapter, fixed size and no item animator.
                gridView = View.inflate(context, viewLayoutId, null) as MKRecyclerView?
                grids.put(viewLayoutId, gridView!!)

                if (gridView != null) {
                    gridView.addOnItemTouchListener(SimpleRecyclerItemTouchListener(gridView.getContext()))
                    gridView.setItemAnimator(null)

                    gridView.setHasFixedSize(true)
                    gridView.layoutManager = gridLayoutManager
                    gridView.adapter = adapter

                    // Example: with the first visible item at 5 and its top at -40, the grid
                    // scrolls to item 5 offset by -40. Item 0 with top 0 is already the start, so
                    // nothing is done.
                    if (firstVisibleItemPosition > 0 || firstVisibleItemPosition == 0 && top != 0) {
                        gridLayoutManager?.scrollToPositionWithOffset(firstVisibleItemPosition, top)
                    }

                    gridView.addOnScrollListener(scrollListener)
                }

                // keep the adapter's last visible position in sync with scrolling
                scrollListener.registerExtraOnScrollListener { recyclerView, visiblePosition, _, _ ->
                    val currentAdapter = adapter
                    // Writes the scroll position into the adapter only when it changed. One such
                    // listener is registered for each newly inflated grid.
                    if (currentAdapter != null && currentAdapter.lastVisiblePosition != visiblePosition) {
                        currentAdapter.lastVisiblePosition = visiblePosition
                    }
                }

                // With no animator, the grid goes in at index 0, behind this view's other
                // children.
                layoutProducts?.addView(gridView) ?: this.addView(gridView, 0)

            } else {
                // A cached grid only gets the shared manager back and has its earlier position
                // restored.
                gridView.layoutManager = gridLayoutManager
                if (firstVisibleItemPosition > 0 || firstVisibleItemPosition == 0 && top != 0) {
                    gridLayoutManager?.scrollToPositionWithOffset(firstVisibleItemPosition, top)
                }
            }

            return gridView
        }
    }

    open fun updateProductsGridPadding(grid: MKRecyclerView) {
    }

    /**
     * Needs isInitialized. When offset > 0 and the adapter already has items, nothing is fetched:
     * the visible state is refreshed and the spinner stops. Otherwise a page is requested, with
     * offset == 0 passed as the first-page flag, and ProductObserver(offset) receives it.
     */
    open fun requestProducts(offset: Int) {
        if (!this.isInitialized) {
            return
        }

        if (offset > 0 && adapter?.itemCount ?: 0 > 0) {
            playerPane?.setEnabled(true)

            hideProgress()

            adapter?.let {
                it.setAgeRestrictionsState(profileController.checkAgeRestrictionsState())
                it.updateDisplayedItemsState()
                it.notifyDataSetChanged()
            }

            subscribeVisibleProducts()
            refreshController.onStopRefresh()
            return
        }

        filterController.getProductListPage(offset == 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProductObserver(offset))
    }

    @Suppress("unused")
    open fun requestRefreshCampaigns() {
        if (isInitialized && hasFilterPane()) {
            filterController.updateAvailableFilter()
        }

        if (adapter?.isEmpty() == true && ::refreshController.isInitialized) {
            refreshController.refresh()
        } else {
            onRefresh()
        }
    }

    /**
     * The event carries this list's controller, so receivers can tell with isMy which list the
     * selection came from.
     */
    open fun sendProductSelectedEvent(productInfo: ProductInfo, rUrl: String?, productPosition: Int) {
        AnalyticsUtils.getHelper().pushProductListItemClick(context, this.sourceList, sourceListId, filterController.filtersJsonForAnalytics, productInfo, productPosition)
        EventBus.post(FilterController.ProductSelectedEvent(
                filterController,
                productInfo,
                rUrl,
                Source(sourceList, Source.SourcePlace.CATALOGUE, sourceListId, productPosition, filterController.getFiltersForAnalitycs())))
    }

    /**
     * True when any one of campaign id, code name, static filters, default filters or search text
     * is set. marketMenuKey or landingComponentName alone do not count. After resetInit everything
     * is cleared, so onRefresh and requestProducts return early.
     */
    open val isInitialized: Boolean
        get() = (this.campaignId != 0 || !TextUtils.isEmpty(campaignCodeName)
                || !TextUtils.isEmpty(staticFilters)
                || !TextUtils.isEmpty(defaultFilters)
                || !TextUtils.isEmpty(searchText))

    open val currentGrid: MKRecyclerView?
        get() = grids.get(currentListLayoutId)

    /**
     * Stops the spinner, the progress view and the adapter's load-more state. A 404 on the first
     * page (offset 0 or less) is shown as an empty list. Any other error is posted as
     * RequestProductListErrorEvent, which onRequestProductListErrorEvent in every list answers by
     * stopping its spinner.
     */
    open fun handleProductListLoadError(e: Throwable?) {
        refreshController.onStopRefresh()
        hideProgress()
        adapter?.onLoadMoreError()

        val restApiError = RestUtils.getRestApiError(e)
        if (restApiError != null && restApiError.responseStatus == 404 && offset <= 0) {
            notifyEmptyProductList(true)
            return
        }

        val msg = e?.toString() ?: ""
        EventBus.post(FilterController.RequestProductListErrorEvent(filterController, msg))
    }

    open fun showAllProductsHiddenView() {
        UiUtils.show(allProductsHiddenView)
    }

    /**
     * Kept in filterController and created there on the first read. Each read also pushes the
     * current age-restriction state into the adapter.
     */
    open val productListAdapter: ProductListAdapter?
        get() {
            var result = filterController.getProductListAdapter()
            if (result == null) {
                result = ProductListAdapter(authController)
                filterController.setProductListAdapter(result)
            }
            result.setAgeRestrictionsState(profileController.checkAgeRestrictionsState())
            return result
        }

    /**
     * Any non-null searchText, even an empty one, makes this a search list.
     */
    val isSearchList: Boolean
        get() = searchText != null

    /**
     * Only the campaign id decides, so a search list without a campaign also counts as a market
     * list.
     */
    val isMarketList: Boolean
        get() = campaignId == 0

    /**
     * Each product gets its wishlist state through setInWishList and the stock the adapter knows.
     * Disabled products are removed from the list before the adapter sees it. If any were removed,
     * they are also removed from the adapter and the method returns without rebinding. Otherwise
     * an empty adapter shows the empty view, the visible items are rebound and the top-section
     * event is posted.
     */
    fun updateProductInfo(catalogData: CatalogData, minPosition: Int, maxPosition: Int) {
        val productInfoList = catalogData.productInfoList
        if (productInfoList != null && productInfoList.items != null) {
            for (info in productInfoList.items) {
                val productId = info.uuid
                setInWishList(info)
                info.updateStock(adapter?.getProductStock(productId))
            }

            val hiddenProducts = getHiddenProducts(catalogData)
            if (hiddenProducts != null) {
                (productInfoList.items as MutableList<ProductInfo>?)?.removeAll(hiddenProducts)
            }

            if (adapter != null) {
                adapter!!.setAgeRestrictionsState(profileController.checkAgeRestrictionsState())
                productInfoList.items?.let {
                    adapter?.updateProductInfo(it)
                }
                adapter!!.setWishlist(catalogData.wishlist)
            }

            if (removeHiddenProducts(hiddenProducts, minPosition)) {
                // show if all products hidden on last page
                if (adapter?.isDisabledFooter() == true && adapter?.isEmpty() == true && allProductsHiddenView != null) {
                    showAllProductsHiddenView()
                }
                return
            }

        }

        if (adapter?.isEmpty() == true) {
            notifyEmptyProductList(true)
        }

        updateDisplayedItems()
        EventBus.postToUi(TopProductListSectionView.OnTopProductUploadedSectionViewEvent())
    }

    /**
     * Hook for subclasses; the base class leaves wishlist flags unchanged.
     */
    open fun setInWishList(info: ProductInfo?) {}

    /**
     * Example: the adapter has 30 items and 2 are hidden, so the removed range is positions 28 to
     * 29 (30 - 2, count 2). Every item from minPosition to the new end is then marked changed.
     * Returns true whenever the list is non-empty.
     */
    private fun removeHiddenProducts(items: List<ProductInfo>?, minPosition: Int): Boolean {
        if (items != null && !items.isEmpty()) {
            val count = adapter?.itemCount ?: 0

            for (item in items) {
                adapter?.removeItem(item.uuid)
            }

            adapter?.notifyItemRangeRemoved(count - items.size, items.size)
            if (adapter?.isEmpty() == false) {
                adapter?.let {
                    it.notifyItemRangeChanged(minPosition, it.itemCount - minPosition)
                }
            }
            return true
        }

        return false
    }

    /**
     * Null when there is no product list or no items, an empty list when none are disabled,
     * otherwise the products flagged is_disabled.
     */
    open fun getHiddenProducts(catalogData: CatalogData): List<ProductInfo>? {
        val productInfoList = catalogData.productInfoList ?: return null

        if (productInfoList.items == null) return null

        return productInfoList.items!!.filter { it.is_disabled }
    }

    /**
     * When both ends of the visible range are known, the adapter's lastVisiblePosition is set to
     * the first visible index.
     */
    open fun subscribeVisibleProducts() {
        if (gridLayoutManager != null) {
            val firstVisible = gridLayoutManager!!.findFirstVisibleItemPosition()
            val lastVisible = gridLayoutManager!!.findLastVisibleItemPosition()
            if (firstVisible != -1 && lastVisible != -1) {
                adapter?.lastVisiblePosition = firstVisible
            }
        }
    }

    open val gridLayoutManager: GridLayoutManager?
        get() = filterController.gridLayoutManager

    /**
     * Needs both empty views. Plain lists, with no static filters and no search, use the generic
     * view. Market or search lists use the market view, with the search text, only when neither
     * user filters nor default filters are active; any active filter brings back the generic view,
     * whose buttons open or clear filters.
     */
    open fun notifyEmptyProductList(isEmpty: Boolean) {
        if (emptyProducts == null || emptyMarketProducts == null) {
            return
        }

        if (staticFilters == null && searchText == null) {
            UiUtils.show(emptyProducts)
            UiUtils.hide(emptyMarketProducts)
        } else {

            if (!filterController.isFilteredIgnoreDefaults() && !filterController.isFilteredDefaultFilters) {
                emptyMarketProducts?.searchText = searchText
                UiUtils.hide(emptyProducts)
                UiUtils.show(emptyMarketProducts)
            } else {
                UiUtils.show(emptyProducts)
                UiUtils.hide(emptyMarketProducts)

            }

        }
    }

    /**
     * On success, the callback's result goes to sendAnalytics, which reports an add when it is
     * true and a removal when it is false.
     */
    open fun removeFromWishlist(productUuid: String) {
        wishlistController.removeFromWishlist(context, productUuid, object : SuccessCallback<Boolean>() {
            override fun onSuccess(result: Boolean) {
                sendAnalytics(result, productUuid)
            }
        })
    }

    /**
     * Products missing from this adapter are ignored. The success result is passed on to
     * sendAnalytics in the same way.
     */
    open fun addToWishlist(itemAdd: WishlistItemAddDefault, isOnboardingInProgress: Boolean) {
        val innerInfo = adapter?.getProductInfo(itemAdd.productUuid)
        if (innerInfo === null) return

        wishlistController.addToDefaultWishlist(context, itemAdd.productUuid, itemAdd.source, object : SuccessCallback<Boolean>() {
            override fun onSuccess(result: Boolean) {
                sendAnalytics(result, itemAdd.productUuid!!)
            }
        })
    }

    @Subscribe
    open fun refresh(needReloadBasketEvent: BasketController.NeedRefreshBasketEvent?) {
        adapter?.notifyDataSetChanged()
    }

    /**
     * Reports to both analytics channels. The product is looked up in the adapter, so one the
     * adapter no longer holds is sent as null.
     */
    private fun sendAnalytics(isAdd: Boolean, productId: String) {
        if (isAdd) {
            AnalyticsUtils.getHelper().pushAddToWishlist(adapter?.getProductInfo(productId), wishlistAnalyticsContext, context, sourceListId)
            MKAnalytics.get().pushEvent(EventType.WISHLIST_ADD)
        } else {
            AnalyticsUtils.getHelper().pushRemoveFromWishlist(adapter?.getProductInfo(productId), wishlistAnalyticsContext)
            MKAnalytics.get().pushEvent(EventType.WISHLIST_REMOVE)
        }
    }

    /**
     * Walks only the attached children of the current grid and rebinds each from the adapter's
     * ProductInfo. The NewProductItemViewKt check comes first and also passes the basket state;
     * other BaseProductItemView children bind without it. Children whose product the adapter lacks
     * are skipped.
     */
    open fun updateDisplayedItems() {
        val mkRecyclerView = currentGrid ?: return

        var b: NewProductItemViewKt
        for (i in 0..mkRecyclerView.childCount-1) {
            val current = mkRecyclerView.getChildAt(i)
            if (current is NewProductItemViewKt) {
                adapter?.let {
                    b = current
                    it.getProductInfo(b.productId)?.let { p ->
                        b.bindTo(p, b.productId, b.itemPosition,
                                authController.authorized(), basketController.isProductInBasket(b.productId))

                    }
                }
            } else if (current is BaseProductItemView) {
                adapter?.let {
                    val productItemView = current
                    val info = it.getProductInfo(productItemView.productId)
                    if (info != null) {
                        productItemView.bindTo(info, productItemView.productId, productItemView.itemPosition, authController.authorized())
                    }
                }
            }
        }
    }

    /**
     * Example: a manager with span count 2 while the view type is X_3_ALL is invalid and gets
     * replaced. An empty grid cache also forces a new manager.
     */
    open fun isValidGridLayoutManager(gridLayoutManager: GridLayoutManager?): Boolean {
        return gridLayoutManager != null && gridLayoutManager.spanCount == currentColumnCount && !grids.isEmpty
    }

    /**
     * Clears every key, so isInitialized turns false and loading stops until the list is
     * configured again. landingComponentName is kept. The controller reset is told whether to keep
     * selected filters.
     */
    fun resetInit(keepSelectedFilters: Boolean) {
        offset = 0

        this.campaignId = 0
        this.campaignCodeName = null
        this.defaultFilters = null
        this.staticFilters = null
        this.searchText = null
        this.marketMenuKey = null
        this.showFilters = null
        this.video = null

        this.filterController.resetController(keepSelectedFilters)

        topFilterPane?.updateFilterToolbar(true)
    }

    fun reset() {
        // Removes every child of layoutProducts.
        layoutProducts?.removeAllViews()
    }

    fun hideTitleBar() {
        UiUtils.hide(productListTitle)
    }

    /**
     * Binds the video only for campaign lists (campaignId not 0), when the remote flag
     * product_list_video_enabled is on, and when both a grid and a video exist.
     */
    private fun setListToOtherView(grid: MKRecyclerView?, video: Video?) {
        if (!isMarketList && FirebaseHelper.getBoolean("product_list_video_enabled") && grid != null && video != null) {
            this.playerPane?.run {
                setList(grid, video)
            }
        }
    }

    /**
     * Lets callers check injection before touching filterController, which would otherwise throw.
     */
    val isFilterControllerInitialized: Boolean
        get() = ::filterController.isInitialized

    fun showProgress() {
        setProgressVisible(true)
    }

    /**
     * Posted to this view's message queue, so the change runs on the UI thread after work already
     * queued. Without a progress view nothing happens.
     */
    private fun setProgressVisible(visible: Boolean) {
        progress?.let {
            this.post { UiUtils.setVisible(visible, it) }
        }
    }

    fun hideProgress() {
        setProgressVisible(false)
    }

    /**
     * Closes any open dialog and forgets it, so a new one can be opened.
     */
    private fun dismissCurrentDialog() {
        MaterialDialogHelper.closeDialog(this.dialog)
        this.dialog = null
    }

    /**
     * Continues a purchase after auth only when the last buy came from a catalogue and the target
     * product is in this adapter. The intent is kept for BuyListener. When proceedAuthRequest
     * returns null, no request is made and no progress is shown.
     */
    private fun handleBuyIntent(intent: Intent) {
        val source = buyController.source ?: return
        if (source.place != Source.SourcePlace.CATALOGUE) return

        val targetProductKey = buyController.getTargetProductKeyFromBuyAuthResult(intent)
        val info = productListAdapter?.getProductInfo(targetProductKey)
        if (info === null) return
        authIntent = intent

        val fastBuy = intent.getBooleanExtra("FAST_BUY_AUTH_SUCCESS", false)
        val buyAction: Observable<BasketGroupedList>? = buyController.proceedAuthRequest(intent)

        if (buyAction != null) {
            showProgress()

            buyAction.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(BuyListener(fastBuy))
        }
    }

    private fun showAddedToBasketMessage(productUuid: String?,
                                         message: String,
                                         clickableMessageText: String?,
                                         clickRunnable: Runnable?,
                                         isError: Boolean,
                                         isShowPushNotificationScreen: Boolean) {
        // The parameter is copied so it can be overridden. When it is false, the bottom navigation
        // bar's visibility decides which dialog variant is used.
        var isShowPushNotificationScreen: Boolean = isShowPushNotificationScreen
        dismissCurrentDialog()

        if (!isShowPushNotificationScreen) {
            var mainActivity: MainActivity? = MainActivity.getMainActivity(context)
            if (mainActivity != null) {
                isShowPushNotificationScreen = mainActivity.isBottomNavigationBarVisible
            }
        }

        if (!isShowPushNotificationScreen) {
            // With the bottom navigation hidden, the variant without the tab bar is built.
            dialog = MaterialDialogHelper.buildBottomDialogWithoutTabBar(context, R.layout.product_details_white_action_result_message, false)
        } else {
            dialog = MaterialDialogHelper.buildBottomDialog(context, R.layout.product_details_white_action_result_message, false)
        }

        dialog?.setOnDismissListener(OnDismissBottomMessageListener())

        val info = adapter?.getProductInfo(productUuid)

        val uv = dialog?.findViewById(R.id.buy_result_message_icon)
        val iconImageView = uv as? MKImageView

        // The product image is shown only when the product is in this adapter and has a first
        // image; otherwise the icon is hidden.
        if (info == null || TextUtils.isEmpty(info.firstImage)) {
            if (iconImageView != null) {
                UiUtils.hide(iconImageView)
            }
        } else {
            if (iconImageView != null) {
                iconImageView.hideOnLoadError = true
                iconImageView.useProductSizeTable = true
                iconImageView.setImageUrl(info.firstImage)
                UiUtils.show(iconImageView)
            }
        }

        val messageHolder = dialog?.findViewById(R.id.buy_result_message_text) as? TextView

        // Without clickable text the message is plain text. With it, the helper builds linked text
        // that runs clickRunnable.
        if (TextUtils.isEmpty(clickableMessageText)) {
            messageHolder?.text = message
        } else {
            MaterialDialogHelper.buildTextWithLink(message, clickableMessageText, clickRunnable, dialog, messageHolder)
        }
        // The end drawable marks the result: the error icon for failures and the round check icon
        // for success.
        messageHolder?.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (isError) R.drawable.ic_error else R.drawable.ic_selected_round, 0)

        dialog?.show()
        MaterialDialogHelper.PostDialogClose(dialog)
    }

    /**
     * Also the swipe-to-refresh callback. It needs isInitialized and a visible host. The visible
     * range is redrawn and a request offset is chosen. Example: first visible 0 and last 5 give
     * offset 0, so the first page reloads. First 10 and last 17 with 40 items give 17, and
     * requestProducts then only refreshes local state.
     */
    override fun onRefresh() {
        if (!this.isInitialized || !isFragmentVisible) {
            return
        }

        val myModelFirstVisible = gridLayoutManager?.findFirstVisibleItemPosition() ?: -1
        val myModelLastVisible = gridLayoutManager?.findLastVisibleItemPosition() ?: -1

        // Redraws the visible range only when it lies inside the adapter. For example, positions 3
        // to 8 with 20 items notify 6 items from 3.
        if (myModelFirstVisible >= 0 && myModelLastVisible <= (adapter?.itemCount ?: 0) - 1) {
            adapter?.notifyItemRangeChanged(myModelFirstVisible, myModelLastVisible - myModelFirstVisible + 1)
        }

        var offset = if (myModelFirstVisible > 0) myModelLastVisible else myModelFirstVisible
        // An offset of -1, from an empty grid, or one past the adapter's end falls back to 0.
        offset = if (offset >= 0 && offset < (adapter?.itemCount ?: 0)) offset else 0

        requestProducts(offset)
    }

    @Subscribe
    open fun onRequestUpdateProductInfoEvent(event: ProductListAdapter.RequestUpdateProductInfoEvent?) {
        // A hidden list resets the pending update request in the adapter instead of fetching.
        if (!isFragmentVisible) {
            adapter?.resetRequestedUpdate()
            return
        }
        // Stops when the adapter has no ids to update.
        adapter?.getProductsToUpdate()?.run {
            if (mIds == null || mIds.isEmpty()) {
                return
            }

            (if (authController.authorized()) {
                // Signed-in users get the wishlist state for these ids; otherwise an empty
                // Wishlist stands in, so the zip still emits.
                wishlistController.getProductsInWishlist(mIds)
            } else {
                Observable.just(Wishlist())
            }).run {
                // Product info and wishlist are combined into CatalogData and handed back on the
                // main thread with the position range to update.
                Observable.zip(filterController.getProductInfoList(mIds), this, NewProductDetailsWithLabelsObserver())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ProductInfoObserver(mMinPositionToUpdate, mMaxPositionToUpdate))
            }
        }
    }

    class ProductsDataObserver : RecyclerView.AdapterDataObserver()

    /**
     * Sets the outer offset when it is built, before the subscription starts. onNext and
     * handleProductListLoadError therefore read the offset of the request in flight, and the next
     * request overwrites it.
     */
    inner class ProductObserver(offsetValue: Int) : Observer<ProductList> {

        init {

            offset = offsetValue
        }

        override fun onCompleted() {
            refreshController.onStopRefresh()
        }

        override fun onError(restApiThrowable: Throwable) {
            handleProductListLoadError(restApiThrowable)
        }

        /**
         * The footer is disabled when there is no next cursor. Example: offset 0 with items in the
         * adapter replaces the list, offset 24 with items appends, and an empty adapter always
         * appends. A null result empties the adapter.
         */
        override fun onNext(catalogData: ProductList?) {
            playerPane?.setEnabled(true)

            hideProgress()

            adapter?.let {
                it.setDisableFooter(catalogData?.cursor == null)
                it.setAgeRestrictionsState(profileController.checkAgeRestrictionsState())

                it.updateDisplayedItemsState()
            }

            // Null ids, or an empty first page, show the empty state. Otherwise the empty views
            // and the all-hidden view are hidden, when present.
            if (catalogData?.product_ids == null) {
                notifyEmptyProductList(true)
            } else if (offset <= 0 && catalogData.product_ids != null && catalogData.product_ids!!.isEmpty()) {
                notifyEmptyProductList(true)
            } else if (emptyProducts != null && emptyMarketProducts != null) {
                UiUtils.hide(emptyProducts)
                UiUtils.hide(emptyMarketProducts)

                if (allProductsHiddenView != null) {
                    UiUtils.hide(allProductsHiddenView!!)
                }
            }

            if (catalogData == null) {
                adapter?.replaceWith(null)
            } else if (offset >= 0 && (adapter?.itemCount ?: 0) > 0) {
                if (offset == 0) {
                    adapter?.replaceWith(catalogData.product_ids)
                    subscribeVisibleProducts()
                    return
                } else {
                    adapter?.appendLoadedMore(catalogData.product_ids)
                    subscribeVisibleProducts()
                    return
                }
            } else {
                adapter?.appendLoadedMore(catalogData.product_ids)
            }

            subscribeVisibleProducts()
        }
    }

    /**
     * Observer for the purchase started in handleBuyIntent. fastBuy comes from the auth intent's
     * FAST_BUY_AUTH_SUCCESS extra.
     */
    inner class BuyListener(private val fastBuy: Boolean) : Observer<BasketGroupedList> {

        override fun onCompleted() {
        }

        /**
         * The error is reported to analytics before the check for a destroyed activity, so it is
         * counted even when no message can be shown. Errors that RestUtils cannot map are recorded
         * with Crashlytics and shown as a connection error.
         */
        override fun onError(throwable: Throwable) {
            hideProgress()

            MKAnalytics.get().pushEvent(EventType.BUY_ERROR)

            if (BaseActivity.isActivityDestroyed(context)) return

            val buyProductUuid = buyController.getTargetProductKeyFromBuyAuthResult(authIntent)

            val error = RestUtils.getError(throwable)
            if (error == null) {
                FirebaseCrashlytics.getInstance().recordException(throwable)
                showAddedToBasketMessage(buyProductUuid, resources.getString(R.string.server_connection_error_simple),
                        null, null, true, false)
            } else {
                var serverError = error.toString()
                if (serverError == null) {
                    serverError = resources.getString(R.string.message_buy_error_simple)
                }

                showAddedToBasketMessage(buyProductUuid, serverError, null, null, true, false)
            }
        }

        /**
         * The new basket is stored first. With fastBuy and a target group that has items, that
         * group is selected, checkout opens and authIntent is cleared. In every other case a
         * success message is shown.
         */
        override fun onNext(basket: BasketGroupedList) {
            hideProgress()

            MKAnalytics.get().pushEvent(EventType.BUY)
            AnalyticsUtils.getHelper().pushClickAddBasket(context)

            AnalyticsUtils.getHelper().pushProductClickAddToChart()
            AnalyticsUtils.getHelper().pushAddBasket(context)

            basketController.setBasket(basket)

            val buyProductUuid = buyController.getTargetProductKeyFromBuyAuthResult(authIntent)

            if (fastBuy) {
                val buyTarget = buyController.getTargetBasketItemFromBuyAuthResult(authIntent, basketController.basket)
                if (buyTarget != null && buyTarget.items != null && !(buyTarget.items?.isEmpty() ?: true)) {
                    basketController.selectedBasketGroup = buyTarget

                    MKAnalytics.get().putData(MKAnalytics.mapOf("CH_ORDER_METHOD", "make_one"))
                    val action = Source(sourceList, Source.SourcePlace.CATALOGUE, null, 0, null)

                    AnalyticsUtils.getHelper().pushClickCheckout(context, listOf(buyTarget), false, true, action)
                    NewCheckoutFragment.showCurrent(context)
                    authIntent = null
                } else {
                    showAddedToBasketMessage(buyProductUuid, resources.getString(R.string.message_buy_successful), null, null, false, false)
                }
            } else {
                showAddedToBasketMessage(buyProductUuid, resources.getString(R.string.message_buy_successful), null, null, false, false)
            }
        }
    }

    inner class RemoveListener : Observer<BasketGroupedList> {

        override fun onCompleted() {
        }

        /**
         * The progress view is hidden before the check for a destroyed activity; the error is
         * shown only while the activity is alive.
         */
        override fun onError(throwable: Throwable) {
            hideProgress()
            if (BaseActivity.isActivityDestroyed(context)) return

            RestUtils.showError(context, throwable)
        }

        /**
         * Stores the returned basket and shows a message with no product image, because no product
         * uuid is passed.
         */
        override fun onNext(basket: BasketGroupedList) {
            hideProgress()
            basketController.setBasket(basket)
            showAddedToBasketMessage(null, resources.getString(R.string.message_buy_removed), null, null, false, false)

        }
    }

    /**
     * Observer for the zipped product info and wishlist request. Errors are ignored, and only
     * non-null data reaches updateProductInfo.
     */
    inner class ProductInfoObserver(
            val minPosition: Int,
            val maxPosition: Int
    ) : Observer<CatalogData?> {

        override fun onCompleted() {
        }

        override fun onError(throwable: Throwable?) {
        }

        override fun onNext(catalogData: CatalogData?) {
            if (catalogData != null)
                updateProductInfo(catalogData, minPosition, maxPosition)
        }

    }

    /**
     * Clears dialog and authIntent only when the dismissed dialog is still the current one, so an
     * older message cannot wipe out newer state.
     */
    inner class OnDismissBottomMessageListener : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface?) {
            if (dialog !== this@NewProductListView.dialog) {
                return
            }
            this@NewProductListView.dialog = null
            authIntent = null
        }
    }

    // Marker Event
    class OnHideAppBarEvent

    /**
     * Each type pairs two item layouts with a list layout, a transition view id and a column
     * count. Types with the same list layout share a cached grid.
     */
    enum class ViewType(private val itemProductLayoutId: Int,
                        private val itemProductLayoutIdB: Int,
                        @param:LayoutRes val listLayoutId: Int,
                        @param:IdRes val transitionViewId: Int,
                        val columnCount: Int) {
        X_1_ALL(R.layout.new_item_product_all_x2, R.layout.new_item_product_all_x2, R.layout.grid_products_large, R.id.product_image_preview_list, COLUMN_COUNT_1),
        X_2_ALL(R.layout.new_item_product_all_x2, R.layout.new_item_product_all_x2, R.layout.new_grid_products_new_product_item, R.id.product_image_preview_list, COLUMN_COUNT_2),
        X_3_ALL(R.layout.new_item_product_all_x2, R.layout.new_item_product_all_x2, R.layout.new_grid_products_new_product_item, R.id.product_image_preview_list, COLUMN_COUNT_3),
        X_4_ALL(R.layout.new_item_product_all_x2, R.layout.new_item_product_all_x2, R.layout.new_grid_products_new_product_item, R.id.product_image_preview_list, COLUMN_COUNT_4),
        X_1(R.layout.new_item_product_campaign_x1b2, R.layout.new_item_product_campaign_x1b, R.layout.grid_products_large, R.id.product_image_preview_list, COLUMN_COUNT_1),
        X_2(R.layout.new_item_product_campaign_x2b2, R.layout.new_item_product_campaign_x2b, R.layout.new_grid_products_new_product_item, R.id.product_image_preview_list, COLUMN_COUNT_2),
        X_3(R.layout.new_item_product_campaign_x3b2, R.layout.new_item_product_campaign_x3b, R.layout.new_grid_products_x3, R.id.product_image_preview_list, COLUMN_COUNT_3),
        X_4(R.layout.new_item_product_campaign_x3b2, R.layout.new_item_product_campaign_x3b, R.layout.new_grid_products_x3, R.id.product_image_preview_list, COLUMN_COUNT_4),
        X_1_MARKET(R.layout.new_item_product_market_x1b2, R.layout.new_item_product_market_x1b, R.layout.grid_products_large, R.id.product_image_preview_list, COLUMN_COUNT_1),
        X_2_MARKET(R.layout.new_item_product_market_x2b2, R.layout.new_item_product_market_x2b, R.layout.new_grid_products_new_product_item, R.id.product_image_preview_list, COLUMN_COUNT_2),
        X_3_MARKET(R.layout.new_item_product_market_x3b2, R.layout.new_item_product_market_x3b, R.layout.new_grid_products_x3, R.id.product_image_preview_list, COLUMN_COUNT_3),
        X_4_MARKET(R.layout.new_item_product_market_x2b2, R.layout.new_item_product_market_x2b, R.layout.new_grid_products_new_product_item, R.id.product_image_preview_list, COLUMN_COUNT_4),

        X_1_BRAND_1(R.layout.item_product_brand_single_line, R.layout.item_product_brand_single_line, R.layout.grid_products, R.id.product_image_preview, COLUMN_COUNT_1);

        /**
         * Read anew each time from the A/B flag, so the choice between the two item layouts
         * applies at the next setItemLayoutId.
         */
        val itemLayoutId: Int
            get() = if (FirebaseHelper.abWishAndDiscount()) {
                itemProductLayoutId
            } else {
                itemProductLayoutIdB
            }
    }

    /**
     * Holds the view weakly. Once the view is collected, every position spans one column.
     */
    class SpanSizeLookupDelegate(view: NewProductListView) : GridLayoutManager.SpanSizeLookup() {
        private val viewRef: WeakReference<NewProductListView> = WeakReference(view)

        override fun getSpanSize(position: Int): Int {
            val view = this.viewRef.get()
            return if (view != null) view.getSpanSize(position) else 1
        }
    }

    /**
     * Column counts used by ViewType and by the tablet orientation handling.
     */
    companion object {
        private const val COLUMN_COUNT_1 = 1
        private const val COLUMN_COUNT_2 = 2
        private const val COLUMN_COUNT_3 = 3
        private const val COLUMN_COUNT_4 = 4
    }
}
