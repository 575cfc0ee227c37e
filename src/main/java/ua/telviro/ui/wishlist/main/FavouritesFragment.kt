/*
 * Shows a wishlist screen with three pages (products, brands, shops) in a ViewPager2 with tabs,
 * and builds it only for an authorized user. onCreate inflates the binding at once. If the user is
 * authorized, it builds the pager right away. Otherwise it starts authentication, and onResult
 * either builds the pager on success or backs out on failure. Selecting a page and the screen
 * becoming visible both post TrackAnalyticWishEvent with the current page index.
 * BackToPurchasesEvent removes the fragment and asks MainActivity to show another tab. The
 * companion show overloads open the screen through MainActivity's navigation controller.
 */
package ua.telviro.ui.wishlist.main

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.bank.postFabVisibility
import com.google.android.material.tabs.TabLayoutMediator
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import java.util.Locale
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.databinding.FavouritesFragmentBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.basket.SourceListProvider
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.favourites.FavouritesViewPagerAdapter
import ua.telviro.ui.wishlist.FragmentSubscriptionsScope
import ua.telviro.ui.wishlist.brands.FavBrandsFragment
import ua.telviro.ui.wishlist.products.NewWishlistSimpleFragment
import ua.telviro.ui.wishlist.supplier.FavSuppliersFragment

@StabilityInferred(parameters = 0)
class FavouritesFragment @Inject constructor() : BaseFragment(), SourceListProvider {
    /**
     * Inflated in onCreate, not in createContentView, so initViewPager can fill the pager before
     * the view is requested; createContentView just returns its root.
     */
    private lateinit var binding: ua.telviro.databinding.FavouritesFragmentBinding

    @Inject
    lateinit var mAuthController: AuthController

    @Inject
    lateinit var mFilterController: FilterController
    /**
     * listFragments and listTab run in parallel: pager position i shows fragment i under title i.
     * Both are only appended to, so the adapter check in initViewPager is what stops them being
     * filled twice.
     */
    val listFragments = java.util.ArrayList<Fragment>()
    val listTab = java.util.ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FavouritesFragmentBinding.inflate(this.layoutInflater)
        if (mAuthController.authorized()) {
            initViewPager()
        } else {
            // An empty Intent is passed; onResult acts on a ResultEvent whose requestCode is
            // AuthController.AUTH_REQUEST_CODE, building the pager on RESULT_OK.
            mAuthController.runAuthenticated(Intent(), this.activity, null)
        }
    }

    private fun initViewPager() {
        // Return early once an adapter is set, so a second call, such as from onResult after
        // login, adds no duplicate tabs or fragments.
        if (binding.favouritesViewpager.adapter != null) return
        listTab.add(resources.getString(R.string.fav_products))
        listTab.add(resources.getString(R.string.fav_brands))
        listTab.add(resources.getString(R.string.fav_shops))

        // Indices 0, 1 and 2 must match the title order above and the currentItem values chosen
        // for deep-link paths below.
        listFragments.add(0, NewWishlistSimpleFragment.newInstance())
        listFragments.add(1, FavBrandsFragment.newInstance())
        listFragments.add(2, FavSuppliersFragment.newInstance())
        val pagerAdapter = FavouritesViewPagerAdapter(this, listFragments)

        binding.favouritesViewpager.adapter = pagerAdapter
        TabLayoutMediator(binding.favouritesTabLayout, binding.favouritesViewpager) { tab, position -> tab.text = listTab[position] }.attach()
        // Deep-link path is compared with lowercased enum names: "brands" selects page 1, "shops"
        // page 2, and any other value, including null, page 0. With no PATH argument the pager
        // keeps its default first page.
        if (arguments != null && requireArguments().containsKey(PATH)) {
            val path = requireArguments().getString(PATH)
            if (path == DeepLinkDispatcher.SupportPathDeepLink.BRANDS.name.lowercase(Locale.ROOT))
                binding.favouritesViewpager.currentItem = 1
            else if (path == DeepLinkDispatcher.SupportPathDeepLink.SHOPS.name.lowercase(Locale.ROOT))
                binding.favouritesViewpager.currentItem = 2
            else
                binding.favouritesViewpager.currentItem = 0
        }
        // With three pages and a limit of 3 on each side, every created page stays attached.
        binding.favouritesViewpager.offscreenPageLimit = 3
        binding.favouritesViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            // Posts the index the pager reports as current, 0 to 2, for whatever subscriber tracks
            // analytics.
            override fun onPageSelected(position: Int) {
                val currentPagerTab: Int = binding.favouritesViewpager.currentItem
                EventBus.postToUi(TrackAnalyticWishEvent(currentPagerTab))
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Re-sends the current page index whenever the screen becomes visible, so tracking fires on
     * return as well as on swipes.
     */
    override fun onFragmentScreenVisibilityChanged(isVisible: Boolean) {
        super.onFragmentScreenVisibilityChanged(isVisible)
        if (isVisible) {
            val currentPos = binding.favouritesViewpager.currentItem
            EventBus.postToUi(TrackAnalyticWishEvent(currentPos))
        }
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
        titleToolbar.setToolbarTitle(R.string.wishlist_category_name)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup, savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentSubscriptionsScope.fragmentScope(this).resultGraph
    }

    /**
     * Top padding equals the bottom navigation bar height.
     */
    override fun getCustomPaddingRect(): Rect {
        return Rect(0, resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height), 0, 0)
    }

    /**
     * Posts HideBottomTab, so the bottom tab bar is hidden while this screen shows.
     */
    override fun updateTabBarVisibility() {
        EventBus.postToUi(MainActivity.HideBottomTab())
    }

    override fun analyticsScreenEvent(isVisible: Boolean) {}

    @Subscribe
    fun onBackToPurchasesEvent(backPurchases: BackToPurchasesEvent) {
        // Removes itself only while attached to an activity, which is assumed to be MainActivity.
        if (activity != null)
            (requireActivity() as MainActivity).navigationFragmentController.removeFragment(this)
        // Returns to the tab stored as extra_previous_tab unless it is MENU, in which case
        // CAMPAIGNS is used. If arguments exist but lack the key, getInt yields 0, so the tab with
        // ordinal 0 is chosen unless MENU is ordinal 0.
        val nextTab = if (arguments != null && requireArguments().getInt("extra_previous_tab") != TabFragments.MENU.ordinal)
            requireArguments().getInt("extra_previous_tab")
        else
            TabFragments.CAMPAIGNS.ordinal

        EventBus.post(MainActivity.RequestShowContainerEvent(nextTab))
    }

    @Subscribe
    fun onResult(resultEvent: BaseActivity.ResultEvent) {
        // A hidden instance ignores results.
        if (isHidden)
            return

        if (AuthController.AUTH_REQUEST_CODE == resultEvent.requestCode) {
            // Login cancelled or failed: leave the screen, since it is never built without
            // authorization.
            if (resultEvent.resultCode != RESULT_OK) {
                activity?.onBackPressed()
            } else {
                // Login succeeded: hide the FAB, then build the pager; the guard in initViewPager
                // makes this a no-op if it already exists.
                postFabVisibility(false, false)
                initViewPager()
            }
        }
    }

    override fun showAppBarShadow() {
    }

    override fun getBackgroundColorId(): Int {
        return R.color.white_light
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun getSourceList(): Source.SourceList {
        return Source.SourceList.WISHLIST
    }

    companion object {
        val FRAGMENT_TAG = "FavouritesFragment"
        const val PATH = "path"

        /**
         * Opens under the MENU tab with REMOVE_ALL and no arguments, so the first page shows; does
         * nothing if no MainActivity is found.
         */
        fun show(activity: Context) {
            val mainActivity = MainActivity.getMainActivity(activity)
            mainActivity?.run {
                navigationFragmentController.show(
                    FavouritesFragment::class.java,
                    TabFragments.MENU,
                    null,
                    NavigationFragmentController.Flags.REMOVE_ALL,
                    null
                )
            }
        }

        /**
         * Like the first overload, but passes path as the PATH argument, which initViewPager turns
         * into the starting page.
         */
        fun show(activity: Context, path: String) {
            val mainActivity = MainActivity.getMainActivity(activity)
            mainActivity?.run {
                val argument = bundleOf(PATH to path)
                navigationFragmentController.show(
                    FavouritesFragment::class.java,
                    TabFragments.MENU,
                    argument,
                    NavigationFragmentController.Flags.REMOVE_ALL,
                    null
                )
            }
        }

        /**
         * Opens under the caller's tab with no flags and no arguments.
         */
        fun show(activity: Context, currentTab: TabFragments) {
            val mainActivity = MainActivity.getMainActivity(activity)
            mainActivity?.run {
                navigationFragmentController.show(
                    FavouritesFragment::class.java,
                    currentTab,
                    null,
                    null,
                    null
                )
            }
        }

        @StabilityInferred(parameters = 0)
        class BackToPurchasesEvent

        /**
         * Payload is the page index: 0 products, 1 brands, 2 shops.
         */
        @StabilityInferred(parameters = 0)
        class TrackAnalyticWishEvent(currentItem: Int) : EventBus.Event<Int>(currentItem)
    }
}
