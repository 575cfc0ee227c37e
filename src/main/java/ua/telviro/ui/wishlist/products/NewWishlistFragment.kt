/*
 * Shows the wishlist as a product list screen within the main activity's navigation, built on
 * BaseProductListFragment. createContentView inflates the layout, and initViews then caches the
 * list, title, collapsing toolbar and empty-state views; later handlers null-check these before
 * use. Otto bus subscriptions drive the screen's state. Retries and becoming visible ask the list
 * view to refresh campaigns. Wishlist status events switch between the list and the empty state,
 * and a remove event detaches this fragment class from the activity.
 */
package ua.telviro.ui.wishlist.products

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import ua.telviro.R
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.wishlist.WishlistController
import ua.telviro.facilities.EventBus
import ua.telviro.ui.basket.SourceListProvider
import ua.telviro.ui.favourites.fragments.common.utils.ShowEmptyWishListEvent
import ua.telviro.ui.favourites.fragments.common.utils.WishListRemoveEventLister
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.products.BaseProductListFragment
import ua.telviro.ui.products.FilterPaneView
import ua.telviro.ui.products.NewWishlistView
import ua.telviro.ui.products.ProductListTitle
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ErrorView
import ua.telviro.ui.wishlist.EmptyWishListView
import ua.telviro.ui.wishlist.FragmentScope
import ua.telviro.utils.AnalyticsUtils

/**
 * Open, with open onRetry and onProductSelected, so subclasses can replace those bus handlers; as
 * a SourceListProvider it reports the WISHLIST source.
 */
open class NewWishlistFragment : BaseProductListFragment(),
    SourceListProvider {

    /**
     * These stay null until initViews runs from createContentView, and they also stay null when
     * the inflated layout lacks the matching id.
     */
    private var collapsingToolbar: CollapsingToolbarLayout? = null
    private var emptyListLayout: EmptyWishListView? = null
    private var wishlistView: NewWishlistView? = null
    private var titleView: ProductListTitle? = null

    override fun updateTabBarVisibility() {
        super.updateTabBarVisibility()
    }

    override fun getSourceList(): Source.SourceList {
        return Source.SourceList.WISHLIST
    }

    /**
     * Bottom inset only: bottom_navigation_tab_bar_max_height converted to pixels, with zero on
     * the left, top and right.
     */
    override fun getCustomPaddingRect(): Rect {
        val customBottomPadding: Int =
            resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_max_height)
        return Rect(0, 0, 0, customBottomPadding)
    }

    override val isWishlist: Boolean get() {
        return true
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(layoutId, container, false)
        // Read from arguments under "extra_market_title_name"; it is null when there are no
        // arguments or the key is absent.
        mTitleName = arguments?.getString("extra_market_title_name")
        initViews(view!!)
        return view
    }

    override val layoutId: Int get() {
        return R.layout.new_wish_list
    }

    /**
     * The object graph comes from this fragment's FragmentScope result graph.
     */
    public override fun createFragmentGraph(): ObjectGraph? {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    public override fun initViews(rootView: View) {
        // The nullable casts turn a missing id into null, but a view of another type still throws
        // ClassCastException.
        wishlistView = rootView.findViewById<View>(R.id.wishlist_view) as NewWishlistView?
        titleView = rootView.findViewById<View>(R.id.title) as ProductListTitle?
        collapsingToolbar = rootView.findViewById<View>(R.id.product_list_collapsing_toolbar) as CollapsingToolbarLayout?
        emptyListLayout = rootView.findViewById<View>(R.id.empty_list_layout_new) as EmptyWishListView?
    }

    public override fun onSetupTitle() {
        // Posts FilterPaneView.Hide on the bus before setting the wishlist title.
        EventBus.post(FilterPaneView.Hide())
        titleView?.setTitle(R.string.wishlist_category_name)
    }

    public override fun onFragmentScreenVisibilityChanged(show: Boolean) {
        super.onFragmentScreenVisibilityChanged(show)
        // Only on becoming visible does it refresh campaigns, when the view exists, and push a
        // wishlist-view analytics event; hiding does only the base work. requireContext throws if
        // the fragment is detached.
        if (show) {
            if (wishlistView != null) {
                wishlistView!!.requestRefreshCampaigns()
            }
            AnalyticsUtils.getHelper().pushViewWishlist(requireContext())
        }
    }

    @Subscribe
    open fun onRetry(event: ErrorView.RetryClickedEvent) {
        // Retry clicks are broadcast on the bus, so clicks from an error view in another context
        // are ignored here.
        if (event.isAnotherContext(context)) {
            return
        }
        // This needs both an existing container and a fragment that is not hidden; it switches
        // back to the wishlist_view child before refreshing.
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
    open fun onProductSelected(event: FilterController.ProductSelectedEvent?) {
        // Null events are ignored, and isMy limits handling to events from this fragment's own
        // filterController.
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
        // An empty wishlist shows the empty state; otherwise the container flips to the
        // wishlist_view child.
        if (event.isEmpty) {
            handleEmptyProductList()
        } else {
            layoutContainer?.setDisplayedChildId(R.id.wishlist_view)
        }
    }

    override fun handleEmptyProductList() {
        // Replaces every scroll flag on the collapsing toolbar with snap alone; reassigning
        // layoutParams applies the change. The empty view is then shown without changing the
        // container's displayed child.
        if (collapsingToolbar != null) {
            val params = collapsingToolbar!!.layoutParams as AppBarLayout.LayoutParams
            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
            collapsingToolbar!!.layoutParams = params
        }
        UiUtils.show(emptyListLayout)
    }

    @Subscribe
    fun onWishListRemoveEventListerEvent(event: WishListRemoveEventLister?) {
        // Any remove event, even a null one, removes this fragment's class from the main activity;
        // the event's content is not read.
        mainActivity.removeFragment(javaClass)
    }

    @Subscribe
    fun onShowEmptyWishListEvent(event: ShowEmptyWishListEvent?) {
        handleEmptyProductList()
    }

    companion object {
        /**
         * The tag is the class's simple name, returned by getFragmentTag.
         */
        val FRAGMENT_TAG: String = NewWishlistFragment::class.java.simpleName
        const val EXTRA_PREVIOUS_TAB: String = "extra_previous_tab"
        const val EXTRA_LIST_REFERENCE: String = "extra_previous_tab"
        const val WISH_LIST_LIMIT: Int = 20
        /**
         * Does nothing when no MainActivity resolves from the context. Otherwise the navigation
         * controller shows this fragment, with the list reference stored under "list_ref" in its
         * arguments.
         */
        fun show(activity: Context?, currentTab: TabFragments?, wishListRef: String?) {
            val mainActivity: MainActivity? = MainActivity.getMainActivity(activity)
            if (mainActivity == null) {
                return
            }
            mainActivity.navigationFragmentController.show(NewWishlistFragment::class.java, currentTab,
                bundleOf("list_ref" to wishListRef), null, null)
        }
    }
}
