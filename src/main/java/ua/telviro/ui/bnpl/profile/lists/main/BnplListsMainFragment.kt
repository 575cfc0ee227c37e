/*
 * Shows a screen with two swipeable tabs, an active list and a completed list, hosted in a
 * ViewPager2 and linked to a TabLayout, plus a header that a view model loads. The binding is
 * inflated in onCreate and returned from createContentView, so the views already exist when
 * onViewCreated builds the pager and then connects the view model. When header data arrives,
 * onHeaderLoaded either reveals the app bar with the tabs or shows the account-not-exist view with
 * a button built from the header's URL. Companion helpers open the fragment through the main
 * activity's navigation controller, each choosing a different container and flag.
 */
package ua.telviro.ui.bnpl.profile.lists.main

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.bank.AppHelpers
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.bnpl.profile.header.BnplListsHeader
import ua.telviro.databinding.BnplLoansMainFragmentBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.bnpl.FragmentScope
import ua.telviro.ui.bnpl.profile.lists.active.BnplActiveListFragment
import ua.telviro.ui.bnpl.profile.lists.completed.BnplCompletedListFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity

class BnplListsMainFragment : BaseFragment() {

    /**
     * Created in onCreate and cleared in onDestroy; createContentView unwraps it with !!, so it
     * must be non-null whenever the content view is requested.
     */
    private var binding: BnplLoansMainFragmentBinding? = null

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Titles are read by position in onTabConfigured, so their order must match the order in which
     * fragments are added to the adapter.
     */
    val listTab = ArrayList<String>()

    private lateinit var viewModel: BnplListsMainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BnplLoansMainFragmentBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewPager()
        initViewModel()
    }

    private fun initViewModel() {
        val viewModelFactory = BnplListsMainViewModelFactory(coroutinesRestApi)
        // The factory passes in the injected API, so coroutinesRestApi must be injected before
        // onViewCreated runs.
        this.viewModel = ViewModelProvider(this, viewModelFactory)[BnplListsMainViewModel::class.java]
        binding?.bnplLoansListHeaderView?.root?.setupViewModel()
        // Observing with viewLifecycleOwner stops header updates once the view is destroyed, so
        // onHeaderLoaded only touches live views.
        this.viewModel.bnplAccountData.observe(viewLifecycleOwner) {
            onHeaderLoaded(it)
        }
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).getResultGraph()
    }

    override fun getFragmentTag(): String {
        return Companion.FRAGMENT_TAG
    }

    override fun getBackgroundColorId(): Int {
        return R.color.white_light
    }

    override fun updateTabBarVisibility() {
        AppHelpers.hideBottomTab()
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
    }

    private fun initViewPager() {
        // Position 0 is the active list and position 1 is the completed list, matching the
        // addFragment calls below.
        with(listTab) {
            add(getString(R.string.loans_active))
            add(getString(R.string.loans_finished))
        }
        binding?.apply {
            // Clearing the state list animator keeps it from changing the app bar elevation that
            // is set on the next line.
            bnplAppbar.stateListAnimator = null
            ViewCompat.setElevation(
                bnplAppbar,
                resources.getInteger(R.integer.app_bar_elevation).toFloat()
            )
            val adapter = BnplListsViewPagerAdapter(childFragmentManager, lifecycle).apply {
                addFragment(BnplActiveListFragment.newInstance())
                addFragment(BnplCompletedListFragment.newInstance())
            }
            bnplViewpager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            bnplViewpager.adapter = adapter
            // With two tabs, the limit is 2, so both pages are created and kept alive rather than
            // rebuilt on each swipe.
            bnplViewpager.offscreenPageLimit = listTab.size
            // Once attached, the mediator calls onTabConfigured for each adapter position. The
            // reference is kept so onDestroy can detach it.
            tabLayoutMediator = TabLayoutMediator(
                bnplTabLayout,
                bnplViewpager
            ){ tab, position -> onTabConfigured(tab, position) }.apply { attach() }
        }
    }

    /**
     * Teardown happens here rather than in onDestroyView, matching where the binding is created:
     * the adapter is released, the mediator is detached, and then the binding is dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.bnplViewpager?.adapter?.let {
            binding?.bnplViewpager?.adapter = null
        }
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        binding = null
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        // Throws if called after onDestroy has cleared the binding.
        return binding?.root!!
    }

    override fun analyticsScreenEvent(show: Boolean) {
        // no analytics for this screen
    }

    override fun showAppBarShadow() {
        // appbar shadow is not shown on this screen
    }

    override fun getCustomPaddingRect(): Rect {
        // Top inset equals the bottom navigation tab bar height; the other sides are zero.
        return Rect(0, resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height), 0, 0)
    }

    private fun onHeaderLoaded(header: BnplListsHeader?) {
        // A null header changes nothing. pageRenderTabs is a nullable Boolean, so only an explicit
        // true counts. For example, pageRenderTabs null with URL null shows the app bar, while
        // pageRenderTabs false with a non-empty URL shows the account-not-exist view.
        when {
            header == null -> {

            }
            header.pageRenderTabs == true || header.bnplPanelApiUrl.isNullOrEmpty() -> {
                binding?.bnplAppbar?.visibility = View.VISIBLE
            }
            else -> {
                binding?.apply {
                    bnplAccountNotExistView.initGetBnplButton(header.bnplPanelApiUrl)
                    bnplAccountNotExistView.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun onTabConfigured(tab: TabLayout.Tab, position: Int) {
        // The tab view is inflated without a parent, and its label is taken from listTab at the
        // same position.
        val tabView = layoutInflater.inflate(R.layout.bnpl_tab_view, null)
        tabView.findViewById<TextView>(R.id.bnpl_tab_text_view).text = listTab[position]
        tab.customView = tabView
    }


    companion object {

        val FRAGMENT_TAG: String = BnplListsMainFragment::class.java.simpleName

        /**
         * Does nothing if the context is null or no MainActivity is found; otherwise it opens the
         * fragment in the current tab container with the REPLACE_BNPL flag.
         */
        fun show(activity: Context?) {
            if (activity == null) return
            val mainActivity = MainActivity.getMainActivity(activity)
            if (mainActivity != null) {
                val navigationFragmentController = mainActivity.navigationFragmentController
                navigationFragmentController.show(
                    BnplListsMainFragment::class.java,
                    navigationFragmentController.currentTabContainer,
                    null,
                    NavigationFragmentController.Flags.REPLACE_BNPL,
                    null
                )
            }
        }

        /**
         * Opens the fragment in the MENU tab with REMOVE_ALL, unlike show, which uses the current
         * tab container.
         */
        fun showAndClearStack(context: Context?) {
            if (context == null) return
            val mainActivity = MainActivity.getMainActivity(context)
            if (mainActivity != null) {
                mainActivity.navigationFragmentController.show(
                    BnplListsMainFragment::class.java,
                    TabFragments.MENU,
                    null,
                    NavigationFragmentController.Flags.REMOVE_ALL,
                    null
                )
            }
        }

        /**
         * Opens the fragment in the given tab container with no flags.
         */
        fun show(activity: Context?, tabFragment: TabFragments) {
            if (activity == null) return
            val mainActivity = MainActivity.getMainActivity(activity)
            if (mainActivity != null) {
                mainActivity.navigationFragmentController.show(
                    BnplListsMainFragment::class.java,
                    tabFragment,
                    null, null, null
                )
            }
        }

        /**
         * An event bus event carrying an Int given as currentItem.
         */
        class TrackAnalyticWishEvent(
            currentItem: Int
        ) : EventBus.Event<Int>(currentItem)
    }
}
