/*
 * Shows a simpler wishlist product list that takes its object graph from a parent fragment's
 * subscriptions scope. It ignores screen visibility changes. Instead, it refreshes campaigns and
 * reports analytics when SubscriptionsFragment's track event carries POSITION 0. It hides its
 * title, zeroes the product container's margins and adds no padding. On back it asks the main
 * activity to show a tab read from its arguments.
 */
package ua.telviro.ui.wishlist.products

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import ua.telviro.R
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.wishlist.WishlistController
import ua.telviro.facilities.EventBus
import ua.telviro.ui.basket.SourceListProvider
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.products.BaseProductListFragment
import ua.telviro.ui.products.NewWishlistView
import ua.telviro.ui.products.ProductListTitle
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.view.ErrorView
import ua.telviro.ui.wishlist.FragmentSubscriptionsScope
import ua.telviro.ui.wishlist.main.SubscriptionsFragment
import ua.telviro.utils.AnalyticsUtils

class NewWishlistSimpleFragment : BaseProductListFragment(),
    SourceListProvider {

    override fun onBackPressed(): Boolean {
        // The CAMPAIGNS fallback applies only when arguments is null. With the empty Bundle from
        // newInstance, getInt returns the Bundle default of 0.
        val tab = arguments?.getInt(NewWishlistSimpleFragment.EXTRA_PREVIOUS_TAB)
            ?: TabFragments.CAMPAIGNS.ordinal
        EventBus.postToUi(MainActivity.RequestShowContainerEvent(tab))
        return false
    }

    /**
     * The empty body skips the base class's tab bar update entirely.
     */
    override fun updateTabBarVisibility() {
    }

    private var productListContainer: View? = null
    private var wishlistView: NewWishlistView? = null
    private var titleView: ProductListTitle? = null

    override fun getSourceList(): Source.SourceList {
        return Source.SourceList.WISHLIST
    }

    /**
     * No padding on any side, unlike NewWishlistFragment, which reserves the bottom bar height.
     */
    override fun getCustomPaddingRect(): Rect {
        return Rect(0, 0, 0, 0)
    }

    override val isWishlist: Boolean
        get() = true

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(layoutId, container, false)
        mTitleName = arguments?.getString("extra_market_title_name")
        initViews(view!!)
        return view
    }

    override val layoutId: Int
        get() = R.layout.new_wish_list_simple

    /**
     * Unlike NewWishlistFragment, it has no scope of its own; the graph is the parent fragment's,
     * looked up through FragmentSubscriptionsScope.
     */
    public override fun createFragmentGraph(): ObjectGraph? {
        return FragmentSubscriptionsScope.getParentFragmentGraph(this)
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    public override fun initViews(rootView: View) {
        wishlistView = rootView.findViewById<View>(R.id.wishlist_view) as NewWishlistView?
        titleView = rootView.findViewById<View>(R.id.title) as ProductListTitle?
        productListContainer = rootView.findViewById<View>(R.id.product_list_container)
    }

    public override fun onSetupTitle() {
        // Runs the base title setup first, then hides the title and zeroes all four margins of
        // product_list_container; reassigning layoutParams applies them.
        super.onSetupTitle()
        titleView?.visibility = View.GONE
        if (productListContainer != null) {
            val params = productListContainer!!.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, 0, 0)
            productListContainer!!.layoutParams = params
        }
    }

    /**
     * The empty body skips super. Refresh and analytics run from onTrackAnalyticWishEvent instead.
     */
    public override fun onFragmentScreenVisibilityChanged(show: Boolean) {

    }

    @Subscribe
    fun onTrackAnalyticWishEvent(event: SubscriptionsFragment.Companion.TrackAnalyticWishEvent) {
        // Only events whose value equals POSITION act. For example, 0 logs the screen event,
        // refreshes campaigns and pushes a wishlist view, while 1 is ignored.
        if (event.get() == POSITION) {
            analyticsScreenEvent(true)
            if (wishlistView != null) {
                wishlistView!!.requestRefreshCampaigns()
            }
            AnalyticsUtils.getHelper().pushViewWishlist(requireContext())
        }
    }

    @Subscribe
    fun onRetry(event: ErrorView.RetryClickedEvent) {
        // Unlike NewWishlistFragment, it also drops retries while the fragment is not resumed,
        // before any context check.
        if (!isResumed) {
            return
        }
        if (event.isAnotherContext(context)) {
            return
        }
        if (layoutContainer != null) {
            if (!isHidden) {
                layoutContainer?.setDisplayedChildId(R.id.wishlist_view)
                if (wishlistView != null) {
                    wishlistView!!.requestRefreshCampaigns()
                }
            }
        }
    }

    @Subscribe
    fun onProductSelected(event: FilterController.ProductSelectedEvent?) {
        // Null events and events from another filterController are ignored.
        if (event != null && event.isMy(filterController)) {
            handleSelectedProduct(event)
        }
    }

    @Subscribe
    fun onRequestProductsError(event: FilterController.RequestProductListErrorEvent?) {
        if (event != null && event.isMy(filterController)) {
            handleRequestProductsError(event)
        }
    }

    @Subscribe
    fun onRequestEmptyWishlistError(event: WishlistController.WishlistStatusEvent) {
        // Empty status uses the base handleEmptyProductList, since this class does not override
        // it.
        if (event.isEmpty) {
            handleEmptyProductList()
        } else {
            layoutContainer?.setDisplayedChildId(R.id.wishlist_view)
        }
    }

    companion object {
        val FRAGMENT_TAG: String = NewWishlistSimpleFragment::class.java.simpleName
        const val EXTRA_PREVIOUS_TAB = "extra_previous_tab"
        const val POSITION = 0
        /**
         * arguments is set to an empty Bundle, so it is non-null and onBackPressed reads tab 0.
         */
        fun newInstance(): NewWishlistSimpleFragment {
            val fragment: NewWishlistSimpleFragment = NewWishlistSimpleFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
