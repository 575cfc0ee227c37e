/*
 * Hosts the favourites screen: a pager with tabs for private and public wish lists, plus a popular
 * tab when the popular-list response has items. Once the view exists, initViewModel builds the
 * ViewModel, wires the loading, error and popular-list observers and then starts the load. The
 * first popular-list response builds the pager adapter and the TabLayoutMediator, and each tab
 * title is read from listTab by position. The binding, adapter and mediator last only as long as
 * the view and are cleared in onDestroyView, while listTab and listFragments stay with the
 * fragment instance. Auth results arrive through an Otto subscriber that may open the new-wishlist
 * screen.
 */
package ua.telviro.ui.favourites

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.HostProvider
import ua.telviro.data.auth.AuthController
import ua.telviro.data.auth.intents.AuthResultIntentType
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.RestApi
import ua.telviro.data.wishlist.WishlistController
import ua.telviro.databinding.FavouritesFragmentBinding
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.favourites.fragments.fav_popular.PopularWishListsFragment
import ua.telviro.ui.favourites.fragments.fav_private.PrivateWishListsFragment
import ua.telviro.ui.favourites.fragments.fav_public.PublicWishListsFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.wishlist.products.NewWishlistFragment
import ua.telviro.utils.Retrofit2ErrorUtils

class FavouritesFragment : BaseFragment() {

    @Inject
    lateinit var mRestApi: RestApi

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var wishlistController: WishlistController

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    @Inject
    lateinit var hostProvider: HostProvider

    /**
     * Non-null only between createContentView and onDestroyView; most accesses use ?. so callbacks
     * that arrive after the view is gone skip their view work.
     */
    private var binding: FavouritesFragmentBinding? = null
    private var favouritesViewPagerAdapter: FavouritesViewPagerAdapter? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    lateinit var favouritesViewModel: FavouritesViewModel
    /**
     * listTab and listFragments are parallel: index i holds the title and the page of the same
     * tab, and configureTab reads listTab by pager position, so both lists must stay the same
     * length.
     */
    private val listTab = arrayListOf<String>()
    private val listFragments = arrayListOf<BaseFragment>()

    override fun getFragmentTag(): String = FRAGMENT_TAG


    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        // An existing binding is reused; because onDestroyView sets it to null, a recreated view
        // is inflated afresh.
        if (binding == null) {
            binding = FavouritesFragmentBinding.inflate(layoutInflater);
        }
        return binding?.root!!
    }

    override fun getCustomPaddingRect(): Rect {
        return super.getCustomPaddingRect()
    }

    override fun showAppBarShadow() {

    }

    override fun updateTabBarVisibility() {
        super.updateTabBarVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is cleared and the mediator detached before the binding is dropped, so their
        // null checks pass again and initViewPager rebuilds both for the next view.
        if (binding?.favouritesViewpager?.adapter != null) {
            binding?.favouritesViewpager?.adapter = null
        }
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        favouritesViewPagerAdapter = null
        binding = null
    }


    override fun analyticsScreenEvent(show: Boolean) {

    }

    override fun onSetupTitle() {
        with(titleToolbar) {
            showUp(R.drawable.nav_back)
            setToolbarTitle(getString(R.string.bottom_bab_bar_label_favourites))
        }
    }

    override fun createFragmentGraph(): ObjectGraph {
        val scope = FragmentScope.fragmentScope(this)
        return scope.resultGraph
    }

    private fun initViewModel() {
        favouritesViewModel =
            ViewModelProvider(
                this, FavouritesViewModelFactory(coroutinesRestApi, authController)
            ).get(FavouritesViewModel::class.java)
        favouritesViewModel.isShowLoadingView().observe(viewLifecycleOwner) {
            // Null loading values are ignored, and progressView keeps its current visibility.
            if (it != null) {
                UiUtils.setVisible(it, binding?.progressView)
            }
        }
        // Every emission calls initViewPager, but its null checks let only the first one for each
        // view build the pager; e.g. a first response with two items gives three tabs.
        favouritesViewModel.getPopularWishListsResponse().observe(viewLifecycleOwner) { it1 ->
            it1?.let {
                with(it1) {
                    initViewPager(!items.isNullOrEmpty())
                }
            }
        }
        favouritesViewModel.notifyError.observe(viewLifecycleOwner) {
            if (it != null) {
                Retrofit2ErrorUtils().error(
                    it, requireActivity(), object : Retrofit2ErrorUtils.IRefreshListener {
                        // The retry repeats the same load, so its results reach the same
                        // observers.
                        override fun refresh() {
                            favouritesViewModel.getWishLists()
                        }

                    }
                )
            }
        }
        // Runs after all observers are attached so that results of this load are delivered to
        // them.
        favouritesViewModel.getWishLists()
    }

    private fun initViewPager(hasPopulars: Boolean) {
        if (favouritesViewPagerAdapter == null) {
            // The lists are filled only once per fragment instance; after the view is recreated
            // they are reused, so hasPopulars from later responses does not change the tab count.
            if (listTab.isEmpty()) {
                listTab.add(getString(R.string.wish_list_private_tab))
                listFragments.add(PrivateWishListsFragment.newInstance())
                listTab.add(getString(R.string.wish_list_public_tab))
                listFragments.add(PublicWishListsFragment.newInstance())
                if (hasPopulars) {
                    listTab.add(getString(R.string.wish_list_popular_tab))
                    listFragments.add(PopularWishListsFragment.newInstance())
                }
            }
            favouritesViewPagerAdapter = FavouritesViewPagerAdapter(this, listFragments)
            binding?.favouritesViewpager?.adapter = favouritesViewPagerAdapter
        }
        if (tabLayoutMediator == null) {
            tabLayoutMediator = TabLayoutMediator(
                binding?.favouritesTabLayout!!, binding?.favouritesViewpager!!
            ) { tab, position ->
                configureTab(tab, position)
            }
            tabLayoutMediator!!.attach()
            // Keeps pages on either side of the current one, so with three tabs all of them stay
            // created while switching.
            binding?.favouritesViewpager?.offscreenPageLimit = listTab.size

            // Open the tab requested in the arguments, if it exists
            arguments?.getString(CURRENT_TAB)?.let {
                // "popular" maps to index 2 only when the popular tab exists, "private" gives 0
                // and "public" gives 1; any other value leaves the current page unchanged.
                var index: Int? = null
                when (it) {
                    TAB_POPULAR -> {
                        if (hasPopulars) {
                            index = 2
                        }
                    }
                    TAB_PRIVATE -> index = 0
                    TAB_PUBLIC -> index = 1
                }
                index?.let { index1 ->
                    binding?.favouritesViewpager?.setCurrentItem(index1)
                }
            }
        }
    }


    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val inflater = layoutInflater
        val customView: View = inflater.inflate(R.layout.subscriptions_tab_view, null)
        // The title comes from listTab at the same position as the page, which relies on the
        // adapter having as many pages as listTab has entries.
        customView.findViewById<TextView>(R.id.favourites_tab_text_view)!!.text = listTab[position]
        tab.customView = customView
    }

    @Subscribe
    fun onResult(event: BaseActivity.ResultEvent) {
        // Handles every ResultEvent on the bus: only an auth intent of type OPEN_REF_WISHLIST
        // opens a new wishlist, posted to the main looper so it runs as a later message rather
        // than inside the bus dispatch, while checkOnboarding runs for every event.
        val intent = authController.getAuthIntent(event)
        if (intent != null) {
            when (AuthResultIntentType.from(intent)) {
                AuthResultIntentType.OPEN_REF_WISHLIST -> Handler(
                    Looper.getMainLooper()
                ).post { newWishlist() }
                else -> {}
            }
        }
        mainActivity?.checkOnboarding()
    }

    private fun newWishlist() {
        // Without arguments nothing is shown; otherwise the CURRENT_TAB value, which may be null,
        // is passed on to NewWishlistFragment.
        if (arguments != null) {
            NewWishlistFragment.show(
                context,
                TabFragments.MENU, requireArguments().getString(CURRENT_TAB)
            )
        }
    }

    companion object {
        val FRAGMENT_TAG: String = FavouritesFragment::class.java.simpleName
        const val CURRENT_TAB = "current_tab"
        const val TAB_PRIVATE = "private"
        const val TAB_PUBLIC = "public"
        const val TAB_POPULAR = "popular"
        /**
         * Does nothing when no MainActivity can be resolved from the context; otherwise it opens
         * the screen in the current tab container with no arguments, so no tab is preselected.
         */
        fun show(activity: Context?) {
            val main = MainActivity.getMainActivity(activity)
            if (main != null) {
                main.navigationFragmentController.show(
                    FavouritesFragment::class.java, main.navigationFragmentController.currentTabContainer,
                    null, null, null
                )
            }
        }

        /**
         * Same as show(activity) but stores the tab key under CURRENT_TAB; e.g. TAB_PUBLIC moves
         * the pager to index 1 once it is built.
         */
        fun show(activity: Context?, tab: String) {
            val main = MainActivity.getMainActivity(activity)
            if (main != null) {
                main.navigationFragmentController.show(
                    FavouritesFragment::class.java, main.navigationFragmentController.currentTabContainer,
                    bundleOf(
                        Pair(CURRENT_TAB, tab)
                    ), null, null
                )
            }
        }
    }
}
