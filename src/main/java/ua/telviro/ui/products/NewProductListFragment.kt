/*
 * Shows a filterable product list for a campaign, a market menu, a search or a landing page,
 * chosen from the argument Bundle that the companion show methods build. createContentView reads
 * those arguments and either initializes NewProductListView at once or asks ProductListInitializer
 * to load a campaign or market menu, passing this fragment as the callback. Event-bus handlers
 * react to filter, error, retry, empty-list and share events, acting only when an event matches
 * this fragment's filterController or context. getSourceList, the analytics screen name and the
 * share methods each reread the same argument keys, each testing them in its own order.
 */
package ua.telviro.ui.products

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.squareup.otto.Subscribe

import dagger.ObjectGraph

import javax.inject.Inject

import org.parceler.Parcels

import ua.telviro.R
import ua.telviro.data.HostProvider
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.config.ConfigController
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.rest.entities.Campaign
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.facilities.EventBus
import ua.telviro.ui.basket.SourceListProvider
import ua.telviro.ui.landing.LandingFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.market.MarketFragment
import ua.telviro.ui.product.Share
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.products.filter.view.FiltersDialogHelper
import ua.telviro.ui.search.SearchFragment
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.ui.view.EmptyListView
import ua.telviro.ui.view.EmptyMarketProductListView
import ua.telviro.ui.view.ErrorView
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.UrlUtils

/**
 * Receives load results from ProductListInitializer through its callback methods and reports where
 * the list came from through getSourceList.
 */
class NewProductListFragment : BaseProductListFragment(), ProductListInitializer.ResultCallback, SourceListProvider {
    @Inject
    lateinit var productListInitializer: ProductListInitializer

    @Inject
    lateinit var hostProvider: HostProvider
    /**
     * Set in initViews and cleared in onDestroyView; each use is null-safe or takes a local copy
     * first, so work that arrives while there is no view is skipped.
     */
    private var productListView: NewProductListView? = null
    private var titleView: ProductListTitle? = null
    /**
     * Holds the filters dialog. onFiltersOpen creates it; back presses, hiding the screen, a
     * matching FiltersDoneEvent and onDestroyView close it.
     */
    private val filtersDialogHelper = FiltersDialogHelper()
    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.Companion.fragmentScope(this).getResultGraph()
    }

    override fun analyticsScreenEvent(send: Boolean) {
        if (send) {
            sendTrackingAnalyticsScreenName()
        }
    }

    /**
     * Builds the base content view first, then starts the list from the arguments; with no
     * arguments, nothing is loaded. Exactly one of the four branches below runs, and a landing
     * title load may start in addition.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contentView = super.createContentView(inflater, container, savedInstanceState)
        val args = arguments ?: return contentView
        val campaign = Parcels.unwrap<Campaign>(args.getParcelable<Parcelable>("extra_campaign"))
        val codeName = args.getString("extra_campaign_code_name")
        // Bundle.getInt yields 0 when the key is missing, so 0 means no campaign id; the last
        // branch still calls loadCampaign with 0 when nothing else matched.
        val campaignId = args.getInt("extra_campaign_id")
        val defaultFilters = args.getString("extra_default_filters")
        val fromLanding = args.getBoolean("extra_from_landing", false)
        val marketMenuKey = args.getString("extra_market_menu_key")
        val marketFilters = args.getString("extra_market_filters")
        val searchText = args.getString("extra_search")
        val landingName = args.getString("extra_landing_name")
        val landingIdx = args.getString("extra_landing_idx")
        val searchCampaignsHome = args.getBoolean("extra_search_campaigns_home")
        subTitleName = args.getString("extra_market_subtitle_name")
        // A parcelled campaign gives the title at once; otherwise the title waits for
        // onCampaignResult or onMarketMenuResult.
        if (campaign != null) {
            mTitleName = campaign.mName
        }
        // && binds tighter than ||, so this reads: a campaign is present, or market filters are
        // non-empty, or (there is no menu key and the search text is non-empty), or the list comes
        // from a landing. Example: search "lamp" with menu key "tv" fails the third test, so
        // without filters or a campaign the market menu is loaded instead.
        if (campaign != null || !marketFilters.isNullOrEmpty() || marketMenuKey.isNullOrEmpty() && !searchText.isNullOrEmpty() || fromLanding) {
            if (fromLanding) {
                productListView?.setLandingName(landingName)
            }
            productListView?.initialize(campaign, marketMenuKey, null, defaultFilters, marketFilters, searchText, searchCampaignsHome)
        } else if (!marketMenuKey.isNullOrEmpty()) {
            // Results come back through this fragment as the callback; in these three branches the
            // view is initialized there, not here.
            productListInitializer.loadMarketList(marketMenuKey, this)
        } else if (!codeName.isNullOrEmpty()) {
            // A code name takes priority over a numeric id when both are present.
            productListInitializer.loadCampaign(codeName, defaultFilters, this)
        } else {
            productListInitializer.loadCampaign(campaignId, defaultFilters, this)
        }
        // Runs regardless of which branch above ran, but only when both the landing name and the
        // index were passed.
        if (landingName != null && landingIdx != null) {
            productListInitializer.loadLandingTitle(landingName, landingIdx, this)
        }
        return contentView
    }

    override fun getBackgroundColorId(): Int {
        return android.R.color.white
    }

    override fun getCustomPaddingRect(): Rect {
        val paddingBottom = resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        return Rect(0, 0, 0, paddingBottom)
    }

    override fun getFragmentTag(): String {
        return NewProductListFragment.Companion.FRAGMENT_TAG
    }

    /**
     * A non-null extra_market_title_name, which the search and market show methods may set,
     * selects the market layout; all other cases, including missing arguments, use the product
     * list layout.
     */
    override val layoutId: Int get() {
        val args = arguments
        return if (if (args == null) false else args.getString("extra_market_title_name") != null) R.layout.new_market_list else R.layout.new_product_list
    }

    /**
     * Tests keys in a fixed order and returns the first match: non-empty search, non-empty market
     * menu key, any campaign key, the landing flag, otherwise DIRECT. Example: arguments with
     * search "sofa" and menu key "home" give SEARCH.
     */
    override fun getSourceList(): Source.SourceList {
        val args = arguments ?: return Source.SourceList.DIRECT
        var sourceList = Source.SourceList.DIRECT
        val search: String? = args.getString("extra_search")
        if (!search.isNullOrEmpty()) {
            return Source.SourceList.SEARCH
        }
        val marketMenuKey: String? = args.getString("extra_market_menu_key")
        if (!marketMenuKey.isNullOrEmpty()) {
            return Source.SourceList.MARKET
        }
        val campaign = Parcels.unwrap<Campaign>(args.getParcelable<Parcelable>("extra_campaign"))
        val campaignCodeName: String? = args.getString("extra_campaign_code_name")
        val campaignId: Int = args.getInt("extra_campaign_id")
        // A code name counts even when it is empty, unlike search and menu key; a campaign id
        // counts only when it is nonzero.
        val isCampaign = campaign != null || campaignCodeName != null || campaignId != 0
        if (isCampaign) {
            return Source.SourceList.CAMPAIGN
        }
        val fromLanding = args.getBoolean("extra_from_landing")
        if (fromLanding) {
            return Source.SourceList.LANDING
        }
        return sourceList
    }

    /**
     * Switches the layout container to its empty-list child, and does nothing when there is no
     * container.
     */
    override fun handleEmptyProductList() {
        layoutContainer?.displayedChildId = R.id.empty_list_layout
    }

    /**
     * Only errors tied to this fragment's filterController switch to the error child and show a
     * connection message.
     */
    override fun handleRequestProductsError(e: FilterController.RequestProductListErrorEvent?) {
        if (e != null && e.isMy(filterController)) {
            layoutContainer?.displayedChildId = R.id.error_view
            ConnectionErrorHandler.show(context, e.getMessage())
        }
    }

    /**
     * The base initViews runs first; the nullable casts leave the fields null when the layout
     * lacks those views.
     */
    override fun initViews(view: View) {
        super.initViews(view)
        productListView = view.findViewById(R.id.product_list_view) as NewProductListView?
        titleView = view.findViewById(R.id.title) as ProductListTitle?
    }

    override val isWishlist: Boolean get() {
        return false
    }

    /**
     * An open filters dialog consumes the back press; the base class handles it only when
     * dismissFilters returns false.
     */
    override fun onBackPressed(): Boolean {
        return filtersDialogHelper.dismissFilters(false, true) || super.onBackPressed()
    }

    /**
     * Reinitializes the view with the loaded campaign and its default filters, then refreshes. The
     * campaign is saved into the arguments when none was parcelled there, so later getSourceList,
     * analytics and share calls see it. Returns before onSetupTitle when there is no view or there
     * are no arguments.
     */
    override fun onCampaignResult(campaign: Campaign?, defaultFilters: String?) {
        val productListView = productListView ?: return
        productListView.initialize(campaign, null, null, defaultFilters, null, null, false)
        productListView.requestRefreshCampaigns()
        mTitleName = if (campaign != null) campaign.mName else null
        val args = arguments ?: return
        if (Parcels.unwrap<Any>(args.getParcelable<Parcelable>("extra_campaign")) == null && campaign != null) {
            args.putParcelable("extra_campaign", Parcels.wrap(campaign))
        }
        onSetupTitle()
    }

    /**
     * Opens the catalog landing for the given index, then removes this fragment through the
     * navigation controller.
     */
    override fun onCategoryLanding(landingIdx: Int, categoryName: String?) {
        LandingFragment.Companion.showCatalogLanding(context, landingIdx, categoryName)
        mainActivity.navigationFragmentController.removeFragment(this)
    }

    /**
     * Dropping the view references here makes later callbacks and bus events skip view work; the
     * filters dialog is closed along with them.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        productListView = null
        titleView = null
        filtersDialogHelper.closeDialog()
    }

    @Subscribe
    fun onEmptyCampaignViewEvent(e: AllProductsHiddenView.Companion.EmptyCampaignBackEvent?) {
        removeFragment(context)
    }

    @Subscribe
    fun onEmptyListClickedEvent(event: EmptyListView.EmptyListClickedEvent) {
        // Events from another context are ignored, and so are events that arrive while this
        // fragment is hidden.
        if (event.isAnotherContext(context)) return
        if (isHidden) {
            return
        }
        // A click on the empty view first tries to close an open filters dialog; the fragment is
        // removed only when nothing consumed the back press.
        if (!onBackPressed()) {
            removeFragment(context)
        }
    }

    @Subscribe
    fun onEmptyMarketListClickedEvent(event: EmptyMarketProductListView.EmptyProductListClickedEvent) {
        if (event.isAnotherContext(context)) return
        if (isHidden) {
            return
        }
        val args = arguments
        // With a market key, the market deep link opens and this fragment stays; otherwise search
        // opens and this fragment is removed.
        val marketKey = if (args == null) null else args.getString("extra_market_menu_key")
        if (marketKey != null) {
            MarketFragment.Companion.showDeepLink(context, marketKey)
        } else {
            SearchFragment.Companion.show(context)
            removeFragment(context)
        }
    }

    override fun onError(error: Throwable?) {
        // Load failures become a bus event tagged with this filterController, so
        // onRequestProductsError can treat them like other request failures; a null error gives an
        // empty message.
        EventBus.post(FilterController.RequestProductListErrorEvent(filterController, error?.toString() ?: ""))
    }

    @Subscribe
    fun onFiltersDone(e: FilterController.FiltersDoneEvent?) {
        // Screen tracking is resent after any FiltersDoneEvent while the fragment is visible, even
        // one from another controller; the dialog is closed only for this controller's event.
        if (!isHidden) {
            sendTrackingAnalyticsScreenName()
        }
        if (e != null && e.isMy(filterController)) {
            filtersDialogHelper.closeDialog()
        }
    }

    @Subscribe
    fun onFiltersOpen(e: FilterController.OpenFiltersEvent?) {
        if (e != null && e.isMy(filterController)) {
            // Nothing opens without a layout container. The filter click is recorded first, but
            // the dialog is created only while the activity has window focus and a context exists.
            if (layoutContainer == null) return
            AnalyticsUtils.getHelper().pushClickFilters(requireContext())
            val activity = activity
            if (activity != null && activity.hasWindowFocus()) {
                val context = context
                if (context != null) {
                    filtersDialogHelper.create(context, filterController)
                }
            }
        }
    }

    override fun onFragmentScreenVisibilityChanged(isShown: Boolean) {
        super.onFragmentScreenVisibilityChanged(isShown)
        if (isShown) {
            val productListView = productListView
            if (productListView != null) {
                // The refresh runs in a later main-thread message using the reference captured
                // here, so it still runs even if the field is cleared before then.
                val handler = Handler(Looper.getMainLooper())
                handler.post { productListView.requestRefreshCampaigns() }
            }
        } else {
            // Hiding the screen closes the filters dialog.
            filtersDialogHelper.closeDialog()
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        productListView?.onLowMemory()
    }

    /**
     * Initializes the view for the loaded menu and its filters, keeping the search text and
     * default filters from the arguments. The menu name becomes the title only when there is no
     * search key; otherwise mTitleName keeps its previous value.
     */
    override fun onMarketMenuResult(menuKey: String?, menuName: String?, filters: String?) {
        val productListView = productListView ?: return

        val args = arguments
        val defaultFilters = args?.getString("extra_default_filters")
        val search = args?.getString("extra_search")
        val searchCampaignsHome = args?.getBoolean(
            "extra_search_campaigns_home",
        ) ?: false
        productListView.initialize(
            null,
            menuKey,
            null,
            defaultFilters,
            filters,
            search,
            searchCampaignsHome,
        )
        productListView.requestRefreshCampaigns()
        if (search == null) {
            mTitleName = menuName
        }
        onSetupTitle()
    }

    @Subscribe
    fun onProductSelected(e: FilterController.ProductSelectedEvent?) {
        if (e != null && e.isMy(filterController)) {
            handleSelectedProduct(e)
        }
    }

    @Subscribe
    fun onProductShareClickEvent(e: ProductListTitle.OnProductListShareClickEvent?) {
        // Picks one share type in the order market, campaign, search, landing, while getSourceList
        // tests search first. Example: search "sofa" plus campaign id 7 shares the campaign but
        // reports SEARCH as the source. Nothing is shared when no key matches.
        val args = arguments ?: return
        if (isHidden) {
            return
        }
        val marketKey = args.getString("extra_market_menu_key")
        val isMarket = !marketKey.isNullOrEmpty()
        if (isMarket) {
            shareMarket()
            return
        }
        val campaign = Parcels.unwrap<Campaign>(args.getParcelable<Parcelable>("extra_campaign"))
        val campaignCodeName = args.getString("extra_campaign_code_name")
        val campaignId = args.getInt("extra_campaign_id")
        val isCampaign = campaign != null || campaignCodeName != null || campaignId != 0
        if (isCampaign) {
            shareCampaign()
            return
        }
        val search = args.getString("extra_search")
        if (!search.isNullOrEmpty()) {
            shareSearch()
        } else {
            val fromLanding = args.getBoolean("extra_from_landing")
            if (fromLanding) {
                shareLandingProducts()
            }
        }
    }

    @Subscribe
    fun onRequestEmptyProductListEvent(e: FilterController.RequestEmptyProductListEvent?) {
        if (e != null && e.isMy(filterController)) {
            handleEmptyProductList()
        }
    }

    @Subscribe
    fun onRequestProductsError(e: FilterController.RequestProductListErrorEvent?) {
        if (e != null && e.isMy(filterController)) {
            handleRequestProductsError(e)
        }
    }

    @Subscribe
    fun onRetry(event: ErrorView.RetryClickedEvent) {
        if (event.isAnotherContext(context)) return
        if (layoutContainer == null) return
        if (isHidden) {
            return
        }
        layoutContainer?.displayedChildId = R.id.product_list_view
        productListView?.requestRefreshCampaigns()
    }

    /**
     * The title comes from mTitleName, and the share menu is shown every time the title is set up.
     */
    public override fun onSetupTitle() {
        titleView?.title = mTitleName
        titleView?.showShareMenu()
    }

    override fun onTitleUpdate(title: String?) {
        titleView?.title = title
    }

    /**
     * Builds a screen name by appending a tag for every matching key, so tags can combine.
     * Example: search "lamp" and campaign id 12 with no code name give
     * NewProductListFragmentSEARCHlampCAMPAIGN12. The same name goes to MKAnalytics and to the
     * analytics helper.
     */
    private fun sendTrackingAnalyticsScreenName() {
        val args = arguments ?: return
        var screenName = "NewProductListFragment"
        val search: String? = args.getString("extra_search")
        if (!search.isNullOrEmpty()) {
            screenName += "SEARCH$search"
        }
        val marketMenuKey: String? = args.getString("extra_market_menu_key")
        if (!marketMenuKey.isNullOrEmpty()) {
            screenName += "MARKET$marketMenuKey"
        }
        val campaign = Parcels.unwrap<Campaign>(args.getParcelable<Parcelable>("extra_campaign"))
        val campaignCodeName: String? = args.getString("extra_campaign_code_name")
        val campaignId: Int = args.getInt("extra_campaign_id")
        val isCampaign = campaign != null || campaignCodeName != null || campaignId != 0
        if (isCampaign) {
            screenName += "CAMPAIGN"
            // Uses the parcelled campaign's code name first, then the code-name argument, then the
            // numeric id.
            if (campaign?.mCodeName != null) {
                screenName += campaign.mCodeName
            } else if (campaignCodeName != null) {
                screenName += campaignCodeName
            } else if (campaignId != 0) {
                screenName += campaignId
            }
        }
        val fromLanding = args.getBoolean("extra_from_landing")
        if (fromLanding) {
            screenName += "LANDING" + args.getString("extra_landing_name")
        }
        MKAnalytics.Companion.get().renameScreen(analyticsScreenRecord, screenName)
        MKAnalytics.Companion.get().openScreen(analyticsScreenRecord)
        AnalyticsUtils.getHelper().setCurrentScreen(requireActivity(), screenName, "NewProductListFragment")
    }

    /**
     * A parcelled campaign supplies the name, code name and id. Otherwise a code-name argument is
     * required, and the analytics id falls back to that code name when the id argument is 0. A
     * campaign known only by numeric id is not shared. Example: code name "spring" with no id
     * shares .../campaign/spring with analytics id "spring"; with selected filters f, the link
     * becomes .../campaign/spring/?f.
     */
    private fun shareCampaign() {
        val args: Bundle = getArguments() ?: return
        var campaignName: String?
        var campaignId: String?
        val campaignCodeName: String?
        val campaign = Parcels.unwrap<Campaign?>(args.getParcelable<Parcelable>("extra_campaign"))
        if (campaign != null) {
            campaignName = campaign.mName
            campaignCodeName = campaign.mCodeName
            campaignId = campaign.mId.toString()
        } else {
            campaignCodeName = args.getString("extra_campaign_code_name")
            if (campaignCodeName == null) return
            campaignName = null
            val id = args.getInt("extra_campaign_id")
            campaignId = if (id != 0) id.toString() else campaignCodeName
        }
        var sheet = hostProvider.productionApiUrlWithLanguage + "/campaign/" + campaignCodeName
        val filtersUrl: String? = filterController.getSelectedFiltersQueryUrl(true)
        if (filtersUrl != null) {
            sheet += "/?$filtersUrl"
        }
        val share = Share()
        share.name = campaignName
        share.text = sheet
        share.analyticItemId = campaignId
        share.source = getSourceList()
        share.doit(getActivity())
    }

    /**
     * Requires the landing link stored by showLandingSearchListDeepLink. The landing and
     * landing-idx values from that link are added only when filters are selected; with none
     * selected, the shared link is the bare search path.
     */
    private fun shareLandingProducts() {
        val args: Bundle = getArguments() ?: return
        val link: String = args.getString("extra_landing_link") ?: return
        val url = Uri.parse(link)
        var sheet = hostProvider.productionApiUrlWithLanguage + "/search/"
        val filtersUrl: String? = filterController.getSelectedFiltersQueryUrl(true)
        if (filtersUrl != null) {
            sheet += "?" + filtersUrl + "&landing=" + url.getQueryParameter("landing") + "&landing-idx=" + url.getQueryParameter("landing-idx")
        }
        val share = Share()
        share.analyticItemId = args.getString("extra_landing_name")
        share.text = sheet
        share.source = getSourceList()
        share.doit(getActivity())
    }

    /**
     * The share name prefers a non-empty subtitle, then the title, and is left unset when both are
     * empty; the market key forms both the path and the analytics id. Example: title "TV", empty
     * subtitle and key "tv" give name TV and .../market/tv.
     */
    private fun shareMarket() {
        val args: Bundle = getArguments() ?: return
        val marketKey = args.getString("extra_market_menu_key")
        val titleView = titleView
        var name =
            if (titleView != null && titleView.title != null) titleView.title.toString() else ""
        if (titleView != null) {
            val subTitle = titleView.subTitle
            var newName = subTitle?.toString()
            newName = if (newName?.isNotEmpty() == true) newName else name
            newName?.let { name = it }
        }
        var sheet = hostProvider.productionApiUrlWithLanguage + "/market/" + marketKey
        val filtersUrl: String? = filterController.getSelectedFiltersQueryUrl(true)
        if (filtersUrl != null) {
            sheet += "/?$filtersUrl"
        }
        val share = Share()
        if (name.isNotEmpty()) {
            share.name = name
        }
        share.text = sheet
        share.analyticItemId = marketKey
        share.source = getSourceList()
        share.doit(getActivity())
    }

    /**
     * The search text becomes the share name and analytics id but is not placed in the link; the
     * link carries only the selected filters query.
     */
    private fun shareSearch() {
        val args: Bundle = getArguments() ?: return
        val search = args.getString("extra_search")
        var sheet = hostProvider.productionApiUrlWithLanguage + "/search/"
        val filtersUrl: String? = filterController.getSelectedFiltersQueryUrl(true)
        if (filtersUrl != null) {
            sheet += "?$filtersUrl"
        }
        val share = Share()
        share.name = search
        share.text = sheet
        share.analyticItemId = search
        share.source = getSourceList()
        share.doit(getActivity())
    }

    companion object {
        val FRAGMENT_TAG: String = NewProductListFragment::class.java.simpleName

        fun show(activity: Context?, campaign: Campaign?, defaultFilters: String?) {
            val args = Bundle()
            // Wraps the campaign with Parceler so that createContentView can take the direct
            // initialization branch without a load.
            args.putParcelable("extra_campaign", Parcels.wrap(campaign))
            args.putString("extra_default_filters", defaultFilters)
            show(activity, TabFragments.CAMPAIGNS, args, NavigationFragmentController.Flags.REPLACE)
        }

        @JvmStatic
        fun showCampaignDeepLink(activity: Context?, campaignCodeName: String?, defaultFilters: String?) {
            val args = Bundle()
            args.putString("extra_campaign_code_name", campaignCodeName)
            args.putString("extra_default_filters", defaultFilters)
            val mainActivity: MainActivity? = MainActivity.getMainActivity(activity)
            var currentTabContainer: TabFragments? = null
            if (mainActivity != null) {
                currentTabContainer = mainActivity.getNavigationFragmentController()
                    ?.getCurrentTabContainer()
            }
            if (currentTabContainer === TabFragments.MARKET) {
                show(activity, TabFragments.MARKET, args, null)
            } else {
                show(activity, TabFragments.CAMPAIGNS, args, null)
            }
        }

        /**
         * Sets extra_search_campaigns_home, which createContentView forwards to initialize;
         * returns without showing anything when the context has no MainActivity.
         */
        fun showHomeSearchList(activity: Context?, titleName: String?, subTitle: String?, searchText: String?) {
            val url = Bundle()
            url.putString("extra_market_title_name", titleName)
            url.putString("extra_search", searchText)
            url.putBoolean("extra_search_campaigns_home", true)
            val mainActivity: MainActivity = MainActivity.getMainActivity(activity) ?: return
            val navigationController = mainActivity.getNavigationFragmentController()
            val currentContainer: TabFragments? = navigationController.getCurrentTabContainer()
            show(activity, currentContainer, url, null)
        }

        @JvmStatic
        fun showLandingSearchListDeepLink(activity: Context?, url: String?) {
            val urlParsed = Uri.parse(url)
            val args = Bundle()
            args.putString("extra_default_filters", UrlUtils.getLandingFilterParameters(urlParsed.toString()))
            args.putBoolean("extra_from_landing", true)
            args.putString("extra_landing_name",
                urlParsed.getQueryParameter("landing"))
            args.putString("extra_landing_idx",
                urlParsed.getQueryParameter("landing-idx"))
            args.putString("extra_landing_link", urlParsed.toString())
            show(activity, TabFragments.MARKET, args, null)
        }

        /**
         * Non-empty filters make createContentView initialize directly; a menu key alone makes it
         * load the menu first.
         */
        fun showMarketList(activity: Context?, filters: String?, defaultFilters: String?, titleName: String?, subTitle: String?, marketMenuKey: String?) {
            val url = Bundle()
            url.putString("extra_market_title_name", titleName)
            url.putString("extra_default_filters", defaultFilters)
            url.putString("extra_market_filters", filters)
            url.putString("extra_market_menu_key", marketMenuKey)
            show(activity, null, url, NavigationFragmentController.Flags.REPLACE)
        }

        @JvmStatic
        fun showMarketListDeepLink(activity: Context?, menuKey: String?, defaultFilters: String?) {
            val url = Bundle()
            url.putString("extra_market_menu_key", menuKey)
            url.putString("extra_default_filters", defaultFilters)
            val mainActivity: MainActivity? = MainActivity.getMainActivity(activity)
            if (mainActivity != null) {
                val configController = mainActivity.getConfigController()
                if (configController != null
                        && configController.getSwitcher(ConfigController.USE_OLD_NAVIGATION)) {
                    show(activity, TabFragments.MARKET, url, NavigationFragmentController.Flags.REMOVE_ALL)
                    return
                }
            }
            show(activity, TabFragments.MARKET, url, null)
        }

        fun showSearchList(
            activity: Context?,
            titleName: String?,
            subTitle: String?,
            defaultFilters: String?,
            marketFilters: String?,
            marketMenuKey: String?,
            searchText: String?,
        ) {
            // Search text without a menu key initializes directly; with a menu key and no filters,
            // the menu is loaded first.
            val args = Bundle()
            args.putString("extra_market_title_name", titleName)
            args.putString("extra_default_filters", defaultFilters)
            args.putString("extra_market_filters", marketFilters)
            args.putString("extra_market_menu_key", marketMenuKey)
            args.putString("extra_search", searchText)
            show(activity, null, args, null)
        }

        @JvmStatic
        fun showSearchListDeepLink(activity: Context?, defaultFilters: String?, search: String?) {
            val args = Bundle()
            args.putString("extra_market_title_name", search)
            args.putString("extra_default_filters", defaultFilters)
            args.putString("extra_search", search)
            show(activity, TabFragments.MARKET, args,
                NavigationFragmentController.Flags.REMOVE_ALL)
        }

        // The fragment is always shown in the current tab container; the tab argument is not used.
        private fun show(activity: Context?, tab: TabFragments?, url: Bundle?, flags: NavigationFragmentController.Flags?) {
            // Returns without showing anything when no MainActivity is found for the context;
            // arguments and flags pass through unchanged.
            val mainActivity: MainActivity = MainActivity.getMainActivity(activity) ?: return
            val navigation: NavigationFragmentController = mainActivity.getNavigationFragmentController()
            navigation.show(NewProductListFragment::class.java, navigation.getCurrentTabContainer(),
                url, flags, null)
        }

        @JvmStatic
        fun show(activity: Context?, campaignId: Int) {
            val mainActivity: MainActivity = MainActivity.getMainActivity(activity) ?: return
            val navigation: NavigationFragmentController = mainActivity.getNavigationFragmentController()
            val configController = mainActivity.getConfigController()
            val currentTab: TabFragments? = navigation.getCurrentTabContainer()
            if (currentTab === TabFragments.MARKET) {
                if (configController != null
                        && configController.getSwitcher(ConfigController.USE_OLD_NAVIGATION)) {
                    show(activity, TabFragments.MARKET, campaignId,
                        null, NavigationFragmentController.Flags.REMOVE_ALL)
                } else {
                    show(activity, TabFragments.MARKET, campaignId, null, null)
                }
            } else {
                if (configController != null
                        && configController.getSwitcher(ConfigController.USE_OLD_NAVIGATION)) {
                    show(activity, TabFragments.MARKET, campaignId, null, null)
                } else {
                    show(activity, TabFragments.CAMPAIGNS, campaignId,
                        null, NavigationFragmentController.Flags.REMOVE_ALL)
                }
            }
        }

        /**
         * A campaign id with no code name or parcelled campaign leads createContentView to the
         * numeric loadCampaign branch.
         */
        fun show(activity: Context?, tab: TabFragments?, campaignId: Int, defaultFilters: String?, flags: NavigationFragmentController.Flags?) {
            val args = Bundle()
            args.putInt("extra_campaign_id", campaignId)
            args.putString("extra_default_filters", defaultFilters)
            show(activity, tab, args, flags)
        }
    }
}
