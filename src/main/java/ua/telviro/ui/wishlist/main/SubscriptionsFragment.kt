/*
 * Shows the wishlist screen as a two-page pager with brands first and shops second, under a custom
 * tab strip. onCreate inflates the binding, and it builds the pager only for authorized users.
 * Otherwise it starts the auth flow, and onResult builds the pager once the auth result comes back
 * OK, or presses back if it does not. The page index is posted as TrackAnalyticWishEvent whenever
 * a page is selected and whenever the screen becomes visible. BackToPurchasesEvent removes the
 * fragment and asks MainActivity to show another tab container.
 */
package ua.telviro.ui.wishlist.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.bank.AppHelpers
import com.bank.postFabVisibility
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import java.util.ArrayList
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage
import ua.telviro.databinding.SubscriptionsFragmentBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.basket.SourceListProvider
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.wishlist.FragmentSubscriptionsScope
import ua.telviro.ui.wishlist.brands.SubBrandsFragment
import ua.telviro.ui.wishlist.supplier.SubSuppliersFragment

class SubscriptionsFragment : BaseFragment(), SourceListProvider {
    companion object {
        val FRAGMENT_TAG = SubscriptionsFragment::class.java.simpleName

        const val PATH = "path"

        /**
         * Opens the screen under the given tab, with no arguments and no flags.
         */
        fun show(activity: Context, currentTab: TabFragments) {
            MainActivity.getMainActivity(activity)?.navigationFragmentController
                ?.show(
                    SubscriptionsFragment::class.java,
                    currentTab,
                    null,
                    null,
                    null
                )
        }

        /**
         * Opens the screen under the MENU tab with the REMOVE_ALL flag and no arguments.
         */
        fun show(activity: Context) {
            MainActivity.getMainActivity(activity)?.navigationFragmentController
                ?.show(
                    SubscriptionsFragment::class.java,
                    TabFragments.MENU,
                    null,
                    NavigationFragmentController.Flags.REMOVE_ALL, null
                )
        }

        /**
         * Stores path under PATH, and initViewPager later reads it to preselect a page: "brands"
         * gives page 0, "shops" gives page 1.
         */
        fun show(activity: Context, path: String) {
            MainActivity.getMainActivity(activity)?.navigationFragmentController?.show(
                SubscriptionsFragment::class.java,
                TabFragments.MENU,
                bundleOf(PATH to path),
                NavigationFragmentController.Flags.REMOVE_ALL, null
            )
        }

        /**
         * Carries the pager index that was current when the event was posted.
         */
        class TrackAnalyticWishEvent(pos: Int) : EventBus.Event<Int>(pos)

        class BackToPurchasesEvent
    }

    /**
     * Set in onCreate and returned as-is by createContentView, so onCreate has to run before the
     * content view is asked for.
     */
    private lateinit var binding: SubscriptionsFragmentBinding

    @Inject
    lateinit var mAuthController: AuthController

    @Inject
    lateinit var mFilterController: FilterController

    /**
     * Filled only by initViewPager and paired by index with listTab: entry i is the page whose
     * title is listTab[i].
     */
    val listFragments = ArrayList<Fragment>()
    val listTab = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflating here, and not in createContentView, lets initViewPager fill the pager straight
        // from onCreate.
        binding = SubscriptionsFragmentBinding.inflate(layoutInflater)
        // Unauthorized users are sent into the auth flow with an empty intent. The pager stays
        // unbuilt until onResult sees the auth request code with RESULT_OK.
        if (!mAuthController.authorized()) {
            val intent = Intent()
            mAuthController.runAuthenticated(intent, activity, SignupPage.ONBO_START_AT_PROFILE)
        } else {
            initViewPager()
        }
    }

    private fun initViewPager() {
        // An existing adapter means the pager is already built. Without this check, a second call
        // from onResult would append duplicate titles and fragments to both lists.
        if (binding.subscriptionViewpager.adapter != null)
            return

        listTab.add(resources.getString(R.string.fav_brands))
        listTab.add(resources.getString(R.string.fav_shops))
        // The indices 0 and 1 match the order of the titles just added and the indices that the
        // PATH check uses.
        listFragments.add(0, SubBrandsFragment.newInstance())
        listFragments.add(1, SubSuppliersFragment.newInstance())

        val adapter = SubscriptionsPagerAdapter(childFragmentManager, listFragments, listTab)

        // The provider is set before setViewPager, which creates the tab views through it.
        binding.subscriptionTabLayout.setCustomTabView(SubscriptionsTabViewProvider())
        binding.subscriptionViewpager.adapter = adapter
        binding.subscriptionTabLayout.setViewPager(binding.subscriptionViewpager)

        // The comparison is case-sensitive against "brands" and "shops". "BRANDS", any other
        // value, or a missing key leaves the pager on its default page 0.
        if (arguments != null && requireArguments().containsKey(PATH)) {
            val path = requireArguments().getString(PATH)
            if (path == "BRANDS".lowercase()) {
                binding.subscriptionViewpager.currentItem = 0
            } else if (path == "SHOPS".lowercase()) {
                binding.subscriptionViewpager.currentItem = 1
            }
        }
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // tabs.
        binding.subscriptionViewpager.offscreenPageLimit = 2

        binding.subscriptionViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Reads currentItem instead of position, and after a selection the two hold the same
            // index.
            override fun onPageSelected(position: Int) {
                val viewPagerPosition = binding.subscriptionViewpager.currentItem
                EventBus.postToUi(TrackAnalyticWishEvent(viewPagerPosition))
            }
        })
    }

    override fun onFragmentScreenVisibilityChanged(visible: Boolean) {
        super.onFragmentScreenVisibilityChanged(visible)
        // Posts again on becoming visible, so returning to the screen logs the page already shown.
        if (visible) {
            val viewPagerPosition = binding.subscriptionViewpager.currentItem
            EventBus.postToUi(TrackAnalyticWishEvent(viewPagerPosition))
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    @Subscribe
    fun onResult(event: BaseActivity.ResultEvent) {
        // A hidden instance ignores results, so only the visible screen reacts to the auth
        // outcome.
        if (isHidden) return

        if (AuthController.AUTH_REQUEST_CODE == event.requestCode) {
            // Cancelling or failing auth leaves the screen by pressing back, and the pager is
            // never built.
            if (event.resultCode != Activity.RESULT_OK) {
                activity?.onBackPressed()
            } else {
                // The floating button is hidden again first, and then the pager that was skipped
                // in onCreate is built.
                postFabVisibility(false, false)
                initViewPager()
            }
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        // The inflater and container are not used, because the view tree already exists from
        // onCreate.
        return binding.root
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
        titleToolbar.setToolbarTitle(R.string.wishlist_category_name_)
    }

    /**
     * no appbar shadow
     */
    override fun showAppBarShadow() {
    }

    /**
     * Marks this screen as the WISHLIST source for anything that asks the SourceListProvider.
     */
    override fun getSourceList(): Source.SourceList {
        return Source.SourceList.WISHLIST
    }

    override fun getCustomPaddingRect(): Rect {
        // Only the top is padded, by the height of the bottom navigation bar.
        return Rect(0,
            resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height),
            0,
            0)
    }

    override fun updateTabBarVisibility() {
        AppHelpers.hideBottomTab()
    }

    @Subscribe
    fun onBackToPurchasesEvent(@Suppress("UNUSED_PARAMETER") event: BackToPurchasesEvent) {
        // The host is cast to MainActivity, so removal only happens when an activity is attached.
        if (activity != null) {
            (activity as MainActivity).navigationFragmentController.removeFragment(this)
        }

        // Back to the previous tab unless it was the menu, otherwise to the campaigns tab
        val previousTab = if (arguments != null && requireArguments().getInt("extra_previous_tab") != TabFragments.MENU.ordinal) {
            requireArguments().getInt("extra_previous_tab")
        } else {
            TabFragments.CAMPAIGNS.ordinal
        }
        // The ordinal chosen above is posted after the fragment has been removed.
        EventBus.post(MainActivity.RequestShowContainerEvent(previousTab))
    }

    override fun analyticsScreenEvent(isViewPagerScreen: Boolean) {}
    override fun createFragmentGraph(): ObjectGraph {
        return FragmentSubscriptionsScope.fragmentScope(this).resultGraph
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun getBackgroundColorId(): Int {
        return R.color.white_light
    }

}
