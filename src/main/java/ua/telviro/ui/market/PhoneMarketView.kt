/*
 * Shows the market screen on phones and switches between a root list (marketRootView plus search)
 * and a category view that holds the category list and the product list. onFinishInflate binds the
 * child views, injects dependencies, shows the banner and, if the fragment arguments carry a root
 * item, opens that category at once. A category is chosen through EventBus events or that root
 * item: marketMenuKey and the list's parentUuid are set, and productListInitializer.loadMarketList
 * is asked to load with this view as callback. onMarketMenuResult then initializes the product
 * list only if the key still matches. Back handling, Bundle state, analytics screen names and
 * sharing all read the same visibility flags and marketMenuKey.
 */
package ua.telviro.ui.market

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import com.squareup.otto.Subscribe
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.parceler.Parcels
import ua.telviro.R
import ua.telviro.data.HostProvider
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.banner.BannerController
import ua.telviro.data.banner.ScheduledBannerController
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.rest.entities.Campaign
import ua.telviro.data.rest.entities.api2.MarketNode
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.facilities.EventBus
import ua.telviro.navigation.Navigation
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.market.banner.recycler.MarketPromoRecyclerView
import ua.telviro.ui.product.Share
import ua.telviro.ui.products.ProductListInitializer
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.search.SearchLayout
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ErrorView
import ua.telviro.ui.view.ImageBannerItem
import ua.telviro.ui.view.MKEditText
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.KeyboardUtils

/**
 * Implements ProductListInitializer.ResultCallback so that loadMarketList results come back to
 * onMarketMenuResult and onError.
 */
@StabilityInferred(parameters = 0)
class PhoneMarketView : AbsMarketView, ProductListInitializer.ResultCallback {

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?) : super(context)

    /**
     * This is the url of the open category and is null on the root list. It feeds the share URL,
     * the analytics screen name and product navigation, and it is used to reject stale load
     * results.
     */
    private var marketMenuKey: String? = null

    /**
     * Injected fields are filled in onFinishInflate. Reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var productListInitializer: ProductListInitializer

    @Inject
    lateinit var filterController: FilterController

    /**
     * The view fields are bound in initViews and assume the inflated layout contains every id used
     * there.
     */
    lateinit var appBarLayout: AppBarLayout
    lateinit var titleTopBar: View
    lateinit var searchTopBar: View
    lateinit var shareMenu: FrameLayout
    lateinit var searchView: MKEditText
    lateinit var marketRootView: View
    lateinit var categoryView: View
    lateinit var title: TextView
    lateinit var subtitle: TextView
    lateinit var marketCategoryList: MarketCategoryList
    lateinit var productListView: MarketProductListView
    lateinit var marketScrollView: MarketScrollView

    @Inject
    lateinit var bannerController: ScheduledBannerController

    lateinit var search: SearchLayout

    lateinit var rootBanner: ImageBannerItem
    lateinit var rootBannerLayout: View

    lateinit var marketBanner: ImageBannerItem
    lateinit var marketBannerLayout: View

    @Inject
    lateinit var hostProvider: HostProvider

    /**
     * get() can return null once the fragment is collected, so each caller handles that case.
     */
    @Inject
    lateinit var fragment: WeakReference<BaseFragment?>

    @Inject
    lateinit var activity: BaseActivity

    @Inject
    lateinit var fragmentController: NavigationFragmentController

    lateinit var marketPromoRecyclerView: MarketPromoRecyclerView

    /**
     * Example: with the API url written as H, key "phones" and filter query "q" give
     * "H/market/phones/?q". Without a query the result is "H/market/phones". A null key leaves the
     * URL ending in "/market/".
     */
    private fun buildShareUrl(): String {
        val host = hostProvider.productionApiUrlWithLanguage + "/market/"
        val baseUrl = host + (marketMenuKey ?: "")
        val selectedFiltersQuery = filterController.getSelectedFiltersQueryUrl(true)
        return selectedFiltersQuery?.let { "$baseUrl/?$it" } ?: baseUrl
    }

    override val parentUrl get() = marketCategoryList.parentUrl

    /**
     * A false return leaves back handling to the caller, and true means the view consumed it. When
     * the root list is already showing, nothing happens. Otherwise the category list gets the
     * first chance, and the root layout is shown only when it returns false.
     */
    override fun onBackPressed(): Boolean {
        if (UiUtils.visible(marketRootView)) {
            return false
        }
        // Leaving the root item the screen was opened with returns straight to the root list
        val rootItem = getDefaultRootItem()
        if (rootItem != null && rootItem.uuid == marketCategoryList.parentUuid) {
            // Clearing the arguments makes later getDefaultRootItem calls return null, so
            // restoreState no longer skips restoring and the root item is not reopened.
            clearFragmentArguments()
            navigateToRootView()
            return false
        }
        if (!marketCategoryList.onBackPressed()) {
            UiUtils.show(marketRootView)
            UiUtils.show(search)
            UiUtils.hide(categoryView)
            hideSearchView()
        }
        // This must follow the visibility change because the screen name depends on whether
        // categoryView is visible.
        setTrackingAnalyticsScreenName()
        EventBus.post(AnalyticsUtils.SendScreenTrackingAnalyticsEvent())

        return true
    }

    /**
     * Does nothing when the fragment is gone or has no arguments, and otherwise removes every
     * argument, not only the root item.
     */
    private fun clearFragmentArguments() {
        val fragment = this.fragment.get() ?: return
        val arguments = fragment.arguments
        if (arguments != null) {
            arguments.clear()
        }
    }

    /**
     * Unlike reset, this leaves marketMenuKey as it is and also hides the category banner.
     */
    private fun navigateToRootView() {
        marketCategoryList.parentUuid = null
        title.text = ""
        UiUtils.hide(marketBannerLayout)
        UiUtils.show(marketRootView)
        UiUtils.show(search)
        UiUtils.hide(categoryView)
    }

    /**
     * The subtitle wins over the title. For example, title "Phones" with subtitle "" gives
     * "Phones", and both empty give "".
     */
    private fun getShareName(): String {
        val titleText = title.text.toString()
        val subtitleText = subtitle.text.toString()
        return if (subtitleText.isNotEmpty()) subtitleText else if (titleText.isNotEmpty()) {
            titleText
        } else ""
    }

    override fun onMarketMenuResult(marketMenuKey: String?, marketMenuName: String?, marketFilters: String?) {
        // TextUtils.equals treats two nulls as equal. If the user switched from category A to B
        // before A's result arrived, A's result is dropped here.
        if (!TextUtils.equals(marketMenuKey, this.marketMenuKey)) return
        productListView.initialize(null, marketMenuKey, null, null, marketFilters, null, false)
        productListView.requestRefreshCampaigns()
    }

    override fun onCampaignResult(campaign: Campaign?, filters: String?) {}

    override fun onCategoryLanding(landingIdx: Int, categoryName: String?) {}

    override fun onTitleUpdate(title: String?) {}

    override fun onError(error: Throwable?) {
        productListView.handleProductListLoadError(error)
    }

    /**
     * The order matters: init and the root-item setup use views bound by initViews,
     * onBannerUpdated reads the injected bannerController, and getDefaultRootItem needs the
     * injected fragment.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()

        ViewScope.viewScope(context).inject(this)
        init()

        getDefaultRootItem()?.let { setupCategoryViewForRootItem(it) }

        setupAppBarElevation()
    }

    private fun initViews() {
        marketRootView = findViewById(R.id.root_view)
        categoryView = findViewById(R.id.category_view)
        title = findViewById(R.id.custom_title)
        subtitle = findViewById(R.id.custom_subtitle)
        marketCategoryList = findViewById(R.id.market_list)
        rootBanner = findViewById(R.id.baner_view)
        rootBannerLayout = findViewById(R.id.market_banner_view_layout)
        marketBanner = findViewById(R.id.baner_category_view)
        marketBannerLayout = findViewById(R.id.baner_category_view_layout)
        search = findViewById(R.id.search)
        productListView = findViewById(R.id.product_list_view)
        marketScrollView = findViewById(R.id.market_scroll)
        shareMenu = findViewById(R.id.share_menu)
        appBarLayout = findViewById(R.id.app_bar_layout)
        titleTopBar = findViewById(R.id.title_top_bar)
        searchTopBar = findViewById(R.id.search_top_bar)
        searchView = findViewById(R.id.search_query)
        marketPromoRecyclerView = findViewById(R.id.market_banners_layout)
        findViewById<View>(R.id.share_menu).setOnClickListener { shareMarket() }
        findViewById<View>(R.id.search_menu).setOnClickListener { showSearchView() }
        findViewById<View>(R.id.search_clear_button).setOnClickListener { hideSearchView() }
        findViewById<View>(R.id.search_back_button).setOnClickListener { onSearchBackButton() }
        findViewById<View>(R.id.custom_title_layout).setOnClickListener { onClickTitle() }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    /**
     * The title and the search back button both trigger the activity's back handling, which can
     * reach onBackPressed.
     */
    fun onClickTitle() {
        BaseActivity.get(context).onBackPressed()
    }

    fun onSearchBackButton() {
        BaseActivity.get(context).onBackPressed()
    }

    private fun init() {
        // Calling this with null applies the banner state available at startup before any
        // BannerUpdated event arrives.
        onBannerUpdated(null)
        searchView.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSearchAction(searchView.text.toString())
                true
            } else {
                false
            }
        }
    }

    private fun setupAppBarElevation() {
        // Removing AppBarLayout's state list animator keeps its elevation from changing, so the
        // fixed value set below stays in effect.
        appBarLayout.stateListAnimator = null
        val elevation = resources.getInteger(R.integer.app_bar_elevation).toFloat()
        ViewCompat.setElevation(appBarLayout, elevation)
    }

    /**
     * Does the same switch as a category selection but skips the scroll and product-list reset,
     * and uses the root item's url as the key.
     */
    private fun setupCategoryViewForRootItem(rootItem: MarketNode) {
        if (UiUtils.visible(marketRootView)) {
            UiUtils.hide(marketRootView)
            UiUtils.hide(search)
            UiUtils.show(categoryView)
        }

        marketMenuKey = rootItem.url
        marketCategoryList.parentUuid = rootItem.uuid
        title.text = rootItem.name
        productListInitializer.loadMarketList(marketMenuKey, this@PhoneMarketView)
    }

    override fun reset() {
        // Visibility is captured before the views are switched, so the tracking event is posted
        // only when the view actually leaves the category view.
        val visible = UiUtils.visible(categoryView)
        marketMenuKey = null
        marketCategoryList.parentUuid = null
        UiUtils.show(marketRootView)
        UiUtils.show(search)
        UiUtils.hide(categoryView)

        setTrackingAnalyticsScreenName()

        if (visible) EventBus.post(AnalyticsUtils.SendScreenTrackingAnalyticsEvent())
    }

    public override fun restoreState(bundle: Bundle?) {
        // Restore is skipped while a default root item exists because onFinishInflate already
        // opened it. If the keys are missing, the category view defaults to hidden and the root
        // list to visible.
        if (bundle != null && getDefaultRootItem() == null) {
            UiUtils.setVisible(bundle.getBoolean(CATEGORY_LIST_VISIBILITY, false), categoryView)
            UiUtils.setVisible(bundle.getBoolean(ROOT_LIST_VISIBILITY, true), marketRootView)
            // Search shares the root list's saved flag because the two are always shown and hidden
            // together here.
            UiUtils.setVisible(bundle.getBoolean(ROOT_LIST_VISIBILITY, true), search)
            marketMenuKey = bundle.getString(MARKET_MENU_KEY)
            // A reload happens only when the category view comes back visible with a saved key.
            if (UiUtils.visible(categoryView) && marketMenuKey != null) {
                productListInitializer.loadMarketList(marketMenuKey, this@PhoneMarketView)
            }
            setTrackingAnalyticsScreenName()
        }
    }

    override fun saveSate(): Bundle {
        val bundle = Bundle()

        bundle.putBoolean(CATEGORY_LIST_VISIBILITY, UiUtils.visible(categoryView))
        bundle.putBoolean(ROOT_LIST_VISIBILITY, UiUtils.visible(marketRootView))
        // The key is written only when it is set, so a restore without it reads null and the view
        // stays on the root list.
        marketMenuKey?.let { bundle.putString(MARKET_MENU_KEY, it) }

        return bundle
    }

    /**
     * Handles four cases in order. A null event opens a landing with a null id, and an event with
     * landingId opens that landing. A null uuid clears the key and parent but keeps the current
     * layout. Anything else shows the category view and loads its list.
     */
    @Subscribe
    fun onSelectCategory(selectCategory: MarketFragment.SelectCategory?) {
        if (selectCategory == null) {
            EventBus.postToUi(MarketFragment.ShowCategoryLanding(null, ""))
            return
        }

        val landingId = selectCategory.landingId
        if (landingId != null) {
            EventBus.postToUi(MarketFragment.ShowCategoryLanding(landingId, ""))
            return
        }

        // Nested scrolling of both touch and non-touch types is ended before the jump to the top.
        fun MarketScrollView.resetScroll() {
            onStopNestedScroll(this@PhoneMarketView)
            onStopNestedScroll(this@PhoneMarketView, ViewCompat.TYPE_NON_TOUCH)
            scrollTo(0, 0)
        }

        marketScrollView.resetScroll()

        val selectUuid = selectCategory.get()
        if (selectUuid == null) {
            marketMenuKey = null
            marketCategoryList.parentUuid = null
            return
        }
        if (UiUtils.visible(marketRootView)) {
            UiUtils.hide(marketRootView)
            UiUtils.hide(search)
            UiUtils.show(categoryView)
        }

        // The product list is reset only when the category actually changes. keepExisting is false
        // only when the event asks for a full reset.
        if (selectUuid != marketCategoryList.parentUuid) {
            val keepExisting = !selectCategory.isFullResetProductList
            productListView.resetInit(keepExisting)
            marketScrollView.scrollTo(0, 0)
        }

        marketMenuKey = selectCategory.marketMenuUrl

        marketCategoryList.parentUuid = selectUuid
        productListInitializer.loadMarketList(marketMenuKey, this)

        setTrackingAnalyticsScreenName()
        EventBus.post(AnalyticsUtils.SendScreenTrackingAnalyticsEvent())
    }

    @Subscribe
    fun onSendScreenTrackingAnalytics(event: AnalyticsUtils.SendScreenTrackingAnalyticsEvent?) {
        // Screen tracking is sent only while MarketFragment is the current fragment.
        if (MarketFragment::class.java == fragmentController.currentFragment) {
            if (UiUtils.visible(categoryView)) {
                val screenName = "MarketProductListView"
                AnalyticsUtils.getHelper().setCurrentScreen(activity, screenName, screenName)
            } else {
                val screenName = "MarketRootList"
                AnalyticsUtils.getHelper().setCurrentScreen(activity, screenName, screenName)
            }
        }
    }

    /**
     * Example: with key "phones" and the category visible, the name is
     * "MarketProductListViewphones". openScreen runs only when renameScreen returns true.
     */
    private fun setTrackingAnalyticsScreenName() {
        val screenName = if (UiUtils.visible(categoryView)) {
            "MarketProductListView" + (marketMenuKey ?: "")
        } else {
            "MarketRootList"
        }

        if (MKAnalytics.get().renameScreen(this, screenName)) {
            MKAnalytics.get().openScreen(this)
        }
    }

    @Subscribe
    fun onCompleteUpdateProductFilterEvent(event: FilterController.OnCompleteUpdateProductFilter?) {
        // A null event returns early, and events for another FilterController are ignored.
        if (event?.isMy(filterController) ?: return) {
            marketPromoRecyclerView.showBanners()
        }
    }

    @Subscribe
    fun onTabReselected(event: MainActivity.OnTabReselected) {
        // Reselecting the market tab behaves like a back press.
        if (TabFragments.MARKET == event.get()) {
            onBackPressed()
        }
    }

    @Subscribe
    fun onSetTitle(setTitle: MarketFragment.SetTitle) {
        title.text = setTitle.get()
        subtitle.text = setTitle.subTitle
        // The subtitle is shown only when it is not empty, and the share menu appears once any
        // title is set.
        UiUtils.setVisible(subtitle.getText().length > 0, subtitle)
        UiUtils.show(shareMenu)
    }

    @Subscribe
    fun onSetMarketBaner(event: MarketFragment.SetMarketBanner) {
        // The category banner is hidden whatever the event contains.
        UiUtils.hide(marketBannerLayout)
    }

    @Subscribe
    fun onProductSelected(event: FilterController.ProductSelectedEvent?) {
        // Opens the product only for selections from this view's FilterController and passes the
        // current marketMenuKey.
        if (event?.isMy(filterController) ?: return) {
            Navigation.showProduct(
                context,
                null,
                marketMenuKey,
                null,
                event.getProductInfo(),
                event.getPreviewUrl(),
                false,
                event.source
            )
        }
    }

    @Subscribe
    fun onRetryClickedEvent(event: ErrorView.RetryClickedEvent) {
        // The isInitialized check keeps an early event from throwing on the lateinit fragment
        // field. A reload happens only for an event from this context while the fragment is
        // visible.
        val fragment = if (this::fragment.isInitialized) this.fragment.get() else null
        val isEventForAnotherContext = event.isAnotherContext(context)
        val isVisibleFragment = isFragmentVisible(fragment)
        if (!isEventForAnotherContext && isVisibleFragment) {
            marketCategoryList.parentUuid = marketCategoryList.parentUuid
            productListInitializer.loadMarketList(marketMenuKey, this)
        }
    }

    @Subscribe
    fun onBannerUpdated(bannerUpdated: BannerController.BannerUpdated?) {
        // Only the first available banner is shown. A null or empty list hides both the banner and
        // its layout.
        val baners = bannerController.availableBanners
        if (!(baners == null || baners.isEmpty())) {
            val baner = baners[0]
            rootBanner.bindBanner(baner, 0, 0)
            UiUtils.show(rootBanner)
            UiUtils.show(rootBannerLayout)
        } else {
            UiUtils.hide(rootBannerLayout)
            UiUtils.hide(rootBanner)
        }
    }

    /**
     * Returns null when the fragment is gone, has no arguments or has no "extra_root_item_tag"
     * entry. Otherwise it unwraps the stored Parcelable into a MarketNode with Parceler.
     */
    private fun getDefaultRootItem(): MarketNode? {
        val fragment = this.fragment.get() ?: return null
        val args = fragment.arguments ?: return null
        val wrappedNode = args.getParcelable<Parcelable>("extra_root_item_tag")

        return if (wrappedNode == null) {
            null
        } else Parcels.unwrap<MarketNode?>(wrappedNode)
    }

    /**
     * The name is set only when it is not empty, and the text is always the share URL.
     */
    private fun shareMarket() {
        val share = Share()

        var name = getShareName()
        if (name.isNotEmpty()) share.name = name

        share.text = buildShareUrl()

        share.analyticItemId = marketMenuKey
        share.source = Source.SourceList.MARKET

        share.doit(BaseActivity.get(context))
    }

    /**
     * Assigning layoutParams back to the view makes it apply the new height.
     */
    private fun showSearchView() {
        UiUtils.hide(titleTopBar)

        // The search bar takes over the height of the title bar it replaces
        (searchTopBar.layoutParams as AppBarLayout.LayoutParams).height = titleTopBar.height
        searchTopBar.layoutParams = searchTopBar.layoutParams

        UiUtils.show(searchTopBar)
        KeyboardUtils.showSoftKeyboard(searchView, true)
    }

    private fun hideSearchView() {
        // height still holds the last laid-out size after hiding. It is 0 if the bar was never
        // laid out, and in that case the title bar keeps its own height.
        UiUtils.hide(searchTopBar)
        val searchViewHeight = searchTopBar.height
        if (searchViewHeight != 0) {
            (titleTopBar.layoutParams as AppBarLayout.LayoutParams).height = searchViewHeight
            titleTopBar.layoutParams = titleTopBar.layoutParams
        }
        UiUtils.show(titleTopBar)
        // Clearing the query and hiding the keyboard leave search in its idle state for the next
        // showSearchView.
        searchView.setText("")
        KeyboardUtils.hideSoftKeyboard(context, searchView)
    }

    /**
     * These are the Bundle keys shared by saveSate and restoreState.
     */
    companion object {
        private const val CATEGORY_LIST_VISIBILITY = "CATEGORY_LIST_VISIBILITY"
        private const val ROOT_LIST_VISIBILITY = "ROOT_LIST_VISIBILITY"
        private const val MARKET_MENU_KEY = "MARKET_MENU_KEY"
    }
}
