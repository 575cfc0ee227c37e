/*
 * A tab screen for the market catalogue. Clicks on market nodes and filter and retry events arrive
 * through the event bus, and the fragment answers them only while it is visible. A click leads to
 * a deeper category, a product list or a landing. The banner list is emptied each time the view is
 * created and reloaded when the screen is shown with no banners. Hiding the screen closes the
 * filters dialog, stops banner updates and clears the arguments. The companion functions open this
 * fragment through the main activity's navigation controller; showDeepLink stores a URL in the
 * arguments, and createContentView turns it into a menu request that posts SelectCategory for the
 * first node.
 */
package ua.telviro.ui.market

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import javax.inject.Inject
import org.parceler.Parcels
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.R
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.banner.BannerController
import ua.telviro.data.banner.ScheduledBannerController
import ua.telviro.data.config.ConfigController
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.MarketMenuV2
import ua.telviro.data.rest.entities.api2.MarketNode
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.facilities.EventBus
import ua.telviro.ui.basket.SourceListProvider
import ua.telviro.ui.landing.LandingFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.products.NewProductListFragment
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.products.filter.view.FiltersDialogHelper
import ua.telviro.ui.view.ErrorView
import ua.telviro.utils.AnalyticsUtils

open class MarketFragment : BaseFragment(), SourceListProvider {
    @Inject
    lateinit var bannerController: ScheduledBannerController

    @Inject
    lateinit var filterController: FilterController

    @Inject
    lateinit var restApi: RestApi

    /**
     * One helper per fragment: onFiltersOpen creates the dialog, and onFiltersDone, hiding the
     * screen and the back button close it.
     */
    private val filtersDialogHelper = FiltersDialogHelper()

    /**
     * The other market variant of the tab, detached when this one is shown.
     */
    protected open val cloneFragment: Class<out Fragment>
        get() = HomeMarketFragment::class.java

    /**
     * The event value is the node's uuid. The deep-link path sets isFullResetProductList to true,
     * while a category click passes the node's landingId.
     */
    class SelectCategory @JvmOverloads constructor(
        uuid: String?,
        val marketMenuUrl: String?,
        val isFullResetProductList: Boolean = false,
        val landingId: Int? = null
    ) : EventBus.Event<String?>(
        uuid
    )

    class SetMarketBanner(banner: MarketNode.MarketBanner?, val level: Int) : EventBus.Event<MarketNode.MarketBanner?>(banner)
    class SetTitle(title: String?, val subTitle: String?) : EventBus.Event<String?>(title)
    class OnMarketCategoryItemClickEvent(
        node: MarketNode?,
        val subTitle: String?
    ) : EventBus.Event<MarketNode?>(node)

    /**
     * isRoot defaults to false when only the menu is given.
     */
    class NewMarketMenuV2 @JvmOverloads constructor(marketMenuV2: MarketMenuV2?, val isRoot: Boolean = false) :
        EventBus.Event<MarketMenuV2?>(marketMenuV2)

    class ShowCategoryLanding(val landingId: Int?, val landingName: String?) : EventBus.SimpleEvent()

    /**
     * Clearing the arguments drops EXTRA_DEEP_LINK_NODE, so a later createContentView starts no
     * new menu request. This runs each time the screen is hidden.
     */
    open fun resetMarketParams() {
        arguments?.clear()
    }

    /**
     * The request runs on the IO scheduler and delivers on the main thread. Errors and completion
     * are ignored, so a failed request changes nothing on screen.
     */
    private fun initDeepLink(url: String) {
        restApi.getMarketMenuByUrl(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<MarketMenuV2> {
                override fun onCompleted() = Unit

                override fun onError(e: Throwable?) = Unit

                override fun onNext(marketMenuV2: MarketMenuV2?) {
                    if (marketMenuV2 == null)
                        return
                    val nodes = marketMenuV2.nodes
                    // Only the first node is used. A menu with nodes [A, B] posts
                    // SelectCategory(A.uuid, A.url, full reset); a null or empty node list posts
                    // nothing.
                    if (nodes != null && !nodes.isEmpty()) {
                        // The element itself may be null, and then the event carries a null uuid
                        // and url.
                        val node: MarketNode? = nodes[0]
                        EventBus.post(
                            SelectCategory(
                                node?.uuid,
                                node?.url,
                                isFullResetProductList = true
                            )
                        )
                    }
                }
            })
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bannerController.banners.clear() // reload on open market fragment

        val v = inflater.inflate(R.layout.new_market, container, false)

        // The request starts only when arguments exist and hold a string under
        // EXTRA_DEEP_LINK_NODE.
        arguments?.run {
            getString(EXTRA_DEEP_LINK_NODE)?.let { initDeepLink(it) }
        }
        return v
    }

    override fun getBackgroundColorId(): Int {
        return R.color.white_light
    }

    override fun getFragmentTag(): String = FRAGMENT_TAG

    override fun onBackPressed(): Boolean {
        // Back is consumed when the helper reports that it dismissed the filters; otherwise
        // BaseFragment decides.
        return if (filtersDialogHelper.dismissFilters(
                force = false,
                needDismiss = true
            )
        ) {
            true
        } else {
            super.onBackPressed()
        }
    }

    override fun onFragmentScreenVisibilityChanged(show: Boolean) {
        super.onFragmentScreenVisibilityChanged(show)

        if (show) {
            // detach the clone fragment once the current message is handled
            Handler().post {
                // The cloneFragment property is used, so a subclass that overrides it detaches a
                // different class; the companion function decides whether the detach happens at
                // all.
                detachCloneMarketFragment(context, cloneFragment)
            }
            bannerController.setBannerType(BannerController.BannerType.MARKET)
            // The reload happens only when the list is empty, as it is after createContentView
            // cleared it, so showing the screen again keeps banners that are already loaded.
            if (bannerController.banners.isEmpty())
                bannerController.reload()
        } else {
            filtersDialogHelper.closeDialog()
            bannerController.clearUpdateSchedule()
            resetMarketParams()
        }
    }

    @Subscribe
    open fun onMarketCategoryItemClickEvent(event: OnMarketCategoryItemClickEvent?) {
        // Null events and clicks that arrive while this fragment is hidden are ignored.
        if (event == null) return
        val item: MarketNode? = event.get()
        if (item != null && !isHidden) {
            AnalyticsUtils.getHelper().pushClickMarketItem()

            // a node with children opens its subcategory, a leaf opens the product list
            if (item.hasChildren) {
                EventBus.post(SelectCategory(item.uuid, item.url, false, item.landingId))
            } else {
                val query = item.q
                // A leaf with a null or empty query opens nothing.
                if (!TextUtils.isEmpty(query) && this::filterController.isInitialized) {
                    NewProductListFragment.showMarketList(
                        context,
                        query,
                        filterController.getSelectedFiltersQueryUrl(true),
                        item.name,
                        event.subTitle,
                        item.url
                    )
                }
            }
        }
    }

    @Subscribe
    fun onShowMarketLanding(event: ShowCategoryLanding) {
        // Inside run, this is the non-null landingId; a null landingId or a hidden fragment shows
        // nothing.
        event.landingId?.run {
            if(!isHidden) LandingFragment.showCatalogLanding(requireContext(), this, event.landingName)
        }
    }

    @Subscribe
    open fun onFiltersDone(event: FilterController.FiltersDoneEvent?) {
        if (event == null)
            return
        // isMy drops events raised for another FilterController instance, so only this fragment's
        // own filters close its dialog.
        if (!event.isMy(filterController))
            return

        MKAnalytics.get().openScreen(analyticsScreenRecord)
        AnalyticsUtils.getHelper()
            .setCurrentScreen(requireActivity(), "MarketProductListView", "MarketProductListView")
        filtersDialogHelper.closeDialog()
    }

    @Subscribe
    open fun onFiltersOpen(event: FilterController.OpenFiltersEvent?) {
        if (event == null)
            return
        // The same ownership check as in onFiltersDone, so the dialog opens only for this
        // fragment's controller.
        if (!event.isMy(filterController))
            return

        AnalyticsUtils.getHelper().pushClickFilters(requireContext());
        filtersDialogHelper.create(requireContext(), filterController)
    }

    @Subscribe
    open fun onRetryClickedEvent(event: ErrorView.RetryClickedEvent) {
        // A retry from another context or on a hidden screen does not reload banners.
        if (!event.isAnotherContext(context) && !isHidden) {
            bannerController.reload()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
        }
    }

    override fun getSourceList(): Source.SourceList {
        return Source.SourceList.MARKET
    }

    /**
     * The property cloneFragment already produces a JVM getter named getCloneFragment, so this
     * function is renamed to avoid the clash; it returns HomeMarketFragment even in subclasses
     * that override the property.
     */
    @JvmName("getCloneFragmentClass")
    fun getCloneFragment(): Class<out Fragment> {
        return HomeMarketFragment::class.java
    }

    /**
     * No padding on any side.
     */
    override fun getCustomPaddingRect(): Rect = Rect(0, 0, 0, 0)

    companion object {
        const val EXTRA_DEEP_LINK_NODE = "EXTRA_DEEP_LINK_NODE"
        const val EXTRA_ROOT_ITEM_TAG = "extra_root_item_tag"
        val FRAGMENT_TAG: String = MarketFragment::class.java.simpleName

        @JvmStatic
        fun detachCloneMarketFragment(context: Context?, fragment: Class<out Fragment?>?) {
            val mainActivity = MainActivity.getMainActivity(context)
            if (mainActivity == null) return
            val controller = mainActivity.navigationFragmentController
            val cloneMarketFragment = controller.getFragmentByClass(fragment)
            if (cloneMarketFragment == null) return
            val configController = mainActivity.getConfigController() ?: return
            if (!configController.getSwitcher(ConfigController.USE_OLD_NAVIGATION))
                controller.detachFragment(cloneMarketFragment)
        }

        // A null rootItem is still wrapped and stored under EXTRA_ROOT_ITEM_TAG. A missing config
        // controller is treated like the switch being off, so no flags are passed; with the switch
        // on, the clone is handled first and REMOVE_ALL is passed.
        fun show(context: Context?, rootItem: MarketNode?) {
            val mainActivity = MainActivity.getMainActivity(context) ?: return
            val args = Bundle()
            args.putParcelable(EXTRA_ROOT_ITEM_TAG, Parcels.wrap(rootItem))
            val controller = mainActivity.navigationFragmentController
            val configController: ConfigController? = mainActivity.getConfigController()
            if (configController != null && configController.getSwitcher(ConfigController.USE_OLD_NAVIGATION)) {
                detachCloneMarketFragment(context, HomeMarketFragment::class.java)
                controller.show(
                    MarketFragment::class.java,
                    TabFragments.MARKET,
                    args,
                    NavigationFragmentController.Flags.REMOVE_ALL,
                    null
                )
            } else {
                controller.show(MarketFragment::class.java, TabFragments.MARKET, args, null, null)
            }
        }

        fun show(context: Context?) {
            // Opens the market with no root item.
            show(context, null)
        }

        // Follows the same navigation choice as show, but the arguments hold the deep-link string
        // under EXTRA_DEEP_LINK_NODE for createContentView to fetch.
        fun showDeepLink(context: Context?, nodeDeepLink: String?) {
            val mainActivity = MainActivity.getMainActivity(context)
            if (mainActivity == null) return
            val args: Bundle = bundleOf(Pair(EXTRA_DEEP_LINK_NODE, nodeDeepLink))
            val controller = mainActivity.navigationFragmentController
            val configController: ConfigController? = mainActivity.getConfigController()
            if (configController != null && configController.getSwitcher(ConfigController.USE_OLD_NAVIGATION)) {
                detachCloneMarketFragment(context, HomeMarketFragment::class.java)
                controller.show(
                    MarketFragment::class.java,
                    TabFragments.MARKET,
                    args,
                    NavigationFragmentController.Flags.REMOVE_ALL,
                    null
                )
            } else {
                controller.show(MarketFragment::class.java, TabFragments.MARKET, args, null, null)
            }
        }
    }
}
