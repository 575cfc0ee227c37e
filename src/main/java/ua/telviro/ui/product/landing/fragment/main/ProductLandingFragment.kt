/*
 * Drives a product landing screen that the companion show overloads open by packing a Bundle for
 * the main activity's navigation controller. Each time the screen becomes visible, getProductInfo
 * reads that Bundle, sets campaign, source and product key, and sends a fetch intent to
 * ProductLandingViewModel, whose LiveData state comes back through render. Touch and scroll
 * listeners hide the bottom navigation bar on downward scrolls, when the abHiddenNavbar flag
 * allows, and bring it back after a pause, at either end, or on upward scrolls, keeping the root
 * bottom padding in step. Otto subscribers handle auth results, subscriptions, dialogs, onboarding
 * buys, age checks and profile reloads.
 */
package ua.telviro.ui.product.landing.fragment.main

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager

import com.bank.ApiMarker
import com.squareup.otto.Subscribe

import dagger.ObjectGraph

import javax.inject.Inject

import org.parceler.Parcels

import retrofit.RetrofitError

import ua.telviro.R
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.analytics.onProductLandingDetailsAppsflyer
import ua.telviro.data.auth.AuthController
import ua.telviro.data.auth.ValidationException
import ua.telviro.data.auth.intents.AuthResultIntentType
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.Campaign
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.ProfileInfo
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.product.landing.ProductLandingData
import ua.telviro.data.rest.entities.api2.product.sections.gallery.ProductLandingSectionGallery
import ua.telviro.data.story.StoryController
import ua.telviro.databinding.ProductLandingFragmentBinding
import ua.telviro.facilities.EventBus
import ua.telviro.firebase.FirebaseHelper
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.MenuController
import ua.telviro.ui.basket.NewBasketFragment
import ua.telviro.ui.black.BlackInfoView
import ua.telviro.ui.black.header.BlackInfoHeaderView
import ua.telviro.ui.campaigns.landing.CampaignLandingFragment
import ua.telviro.ui.freebank.FreeBankController
import ua.telviro.ui.landing.loader.SupportedLandingSection
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.preonbording.PreOnboardingFragment
import ua.telviro.ui.product.FragmentScope
import ua.telviro.ui.product.ProductTitleToolbar
import ua.telviro.ui.product.landing.BuyLandingController
import ua.telviro.ui.product.landing.dialog.AgeRestrictionDialogFragment
import ua.telviro.ui.product.landing.fragment.intent.IView
import ua.telviro.ui.product.landing.fragment.intent.ProductLandingIntent
import ua.telviro.ui.product.landing.fragment.intent.ProductLandingState
import ua.telviro.ui.product.landing.sections.gallery.ProductGallerySectionAdapter
import ua.telviro.ui.product.landing.sections.properties.ProductSectionViewProperties
import ua.telviro.ui.profile.InfoView
import ua.telviro.ui.profile.ProfileInfoFragment
import ua.telviro.ui.tools.MaterialDialogHelper
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.BaseTitleToolbar
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.BlurUtil
import ua.telviro.utils.DateTimeUtils
import ua.telviro.utils.DeviceUtils

/**
 * Renders ProductLandingState as IView and listens for sign-in changes. The class is open, as are
 * onPreOnboardingEvent, onCheckBuyDataEvent and onCheckUserAge, so a subclass can override those
 * subscribers.
 */
@ApiMarker
open class ProductLandingFragment : BaseFragment(), IView<ProductLandingState>, AuthController.SignListener {

    /**
     * Argument keys shared by the show overloads, which write them, and getProductInfo and render,
     * which read them back; writers and readers must use the same constants.
     */
    companion object {
        const val EXTRA_CAMPAIGN = "extra_campaign"
        const val EXTRA_PRODUCT_INFO = "extra_product_info"
        const val EXTRA_SEARCH = "extra_search"
        const val EXTRA_MARKET_MENU_KEY = "extra_market_menu_key"
        const val EXTRA_IS_WISH_LIST = "isWishlist"
        const val EXTRA_CAMPAIGN_ID = "extra_campaign_id"
        const val _PREVIEW_URL = "_preview_url"
        const val EXTRA_PRODUCT_ID = "extra_product_id"
        const val EXTRA_CUSTOM_TITLE = "extra_custom_title"
        val FRAGMENT_TAG = "ProductLandingFragment"
        const val EXTRA_CAMPAIGN_CODENAME = "extra_campaign_codename"
        const val EXTRA_PREVIEW_COUNT = "preview_count"
        const val EXTRA_PRODUCT_SOURCE = "product_source"
        const val EXTRA_ANCHOR = "extra_anchor"

        /**
         * Lives in the companion, so one Source is shared by every instance of this fragment and
         * outlives each of them; setSource overwrites it, and onViewCreated hands whatever value
         * it holds to buyLandingController before the arguments are read.
         */
        var source : Source = Source(Source.SourceList.DIRECT, Source.SourcePlace.PRODUCT,"",0,null)

        /**
         * bundleOf stores every pair even when the value is null, so containsKey in getProductInfo
         * is true for all six keys written here; only isWishlist and source are left out when
         * null.
         */
        fun show(
            activity: Context,
            campaign: Campaign?,
            marketKey: String?,
            searchQuery: String?,
            product: ProductInfo?,
            previewUrl: String?,
            isWishlist: Boolean?,
            source: Source?,
            productId: String?
        ) {
            // If the context does not lead to a MainActivity, the safe calls below make the whole
            // request a silent no-op.
            val mainActivity : MainActivity? = MainActivity.getMainActivity(activity)
            val args = bundleOf(
                EXTRA_CAMPAIGN to Parcels.wrap(campaign),
                EXTRA_PRODUCT_INFO to Parcels.wrap(product),
                EXTRA_MARKET_MENU_KEY to marketKey,
                EXTRA_SEARCH to searchQuery,
                _PREVIEW_URL to previewUrl,
                EXTRA_PRODUCT_ID to productId
            )

            if (isWishlist != null) {
                args.putBoolean(EXTRA_IS_WISH_LIST, isWishlist)
            }

            if (source != null) {
                args.putParcelable(EXTRA_PRODUCT_SOURCE, Parcels.wrap(source))
            }

            mainActivity?.navigationFragmentController?.show(ProductLandingFragment::class.java, null, args, null, null)
        }

        /**
         * The campaign is named only by code name here, so mCampaignId keeps its current value,
         * null on a fresh fragment, when the fetch is sent.
         */
        fun show(
            activity: Context,
            productId: String,
            campaignCodeName: String?,
            marketKey: String?,
            source: Source?
        ) {
            val args = Bundle().apply {
                putString(EXTRA_CAMPAIGN_CODENAME, campaignCodeName)
                putString(EXTRA_MARKET_MENU_KEY, marketKey)
                putString(EXTRA_PRODUCT_ID, productId)

                if (source != null) {
                    putParcelable(EXTRA_PRODUCT_SOURCE, Parcels.wrap(source))
                }
            }

            show(activity, args)
        }

        /**
         * putString stores the key even for a null anchor, so render's containsKey check passes
         * and setAnchor is then called with null.
         */
        fun show(
            activity: Context,
            productId: String,
            campaignCodeName: String?,
            marketKey: String?,
            source: Source?,
            anchor: String?
        ) {
            val args = Bundle().apply {
                putString(EXTRA_CAMPAIGN_CODENAME, campaignCodeName)
                putString(EXTRA_MARKET_MENU_KEY, marketKey)
                putString(EXTRA_PRODUCT_ID, productId)
                putString(EXTRA_ANCHOR, anchor)

                if (source != null) {
                    putParcelable(EXTRA_PRODUCT_SOURCE, Parcels.wrap(source))
                }
            }

            show(activity, args)
        }

        /**
         * Shared by the Bundle-building overloads; like the first overload, it does nothing when
         * no MainActivity can be found.
         */
        private fun show(activity: Context, args: Bundle) {
            val mainActivity : MainActivity? = MainActivity.getMainActivity(activity)
            mainActivity?.navigationFragmentController?.show(ProductLandingFragment::class.java, null, args, null, null)
        }

        /**
         * getProductInfo reads the campaign id back with a default of 0, and that value goes into
         * the fetch intent.
         */
        fun show(
            activity: Context,
            productId: String,
            campaignId: Int,
            customTitle: String?,
            source: Source?
        ) {
            val args = Bundle().apply {
                putInt(EXTRA_CAMPAIGN_ID, campaignId)
                putString(EXTRA_PRODUCT_ID, productId)
                putString(EXTRA_CUSTOM_TITLE, customTitle)

                if (source != null) {
                    putParcelable(EXTRA_PRODUCT_SOURCE, Parcels.wrap(source))
                }
            }

            show(activity, args)
        }
    }

    /**
     * Assigned in getProductById before the fetch intent is sent, so it is set by the time render
     * receives ProductLandingViews and passes it on to the sections, gallery and buy pane.
     */
    private lateinit var mProductKey: String
    /**
     * Set by sign-in, sign-out and subscription events and cleared each time the screen is shown
     * again.
     */
    private var refresh: Boolean = false
    private lateinit var viewModel: ProductLandingViewModel
    /**
     * Inflated once in onCreate rather than per view, so the same binding and root view serve
     * every view this fragment creates.
     */
    lateinit var binding: ProductLandingFragmentBinding

    @Inject
    lateinit var mProductTitleToolbar: ProductTitleToolbar

    @Inject
    lateinit var mRestApi: CoroutinesRestApi

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var freeBankController: FreeBankController

    @Inject
    lateinit var buyLandingController: BuyLandingController

    @Inject
    lateinit var storyController: StoryController

    /**
     * Filled from the arguments in getProductInfo; mCampaignId and mCampaignCodeName keep earlier
     * values when a later Bundle lacks their keys.
     */
    private var mCampaignId: Int? = null
    private var mMarketMenuKey: String? = null
    private var mSearchQuery: String? = null
    private var mCampaignCodeName: String? = null
    /**
     * Set when the product fetch has to wait for a profile reload, and consumed by
     * onReloadProfileCompletedEvent, which then runs getProductInfo again.
     */
    private var refreshAfterProfileReload: Boolean = false

    /**
     * Main-thread handler that runs the delayed show-bar runnables; scrollRunnable holds the one
     * still pending so each new scroll event can cancel it.
     */
    private val scrollHandler = Handler(Looper.getMainLooper())
    private var scrollRunnable: Runnable? = null
    /**
     * Scroll position recorded at the end of the last full handleScroll pass; the touch-up handler
     * compares the current position with it.
     */
    private var lastScrollY = 0
    private var isTouching = false
    /**
     * Local record of the bar state, toggled only by hide/show/reset, so repeated calls do not
     * re-send the same visibility to the activity.
     */
    private var isNavBarVisible = true
    /**
     * Milliseconds of scroll silence after which a hidden bar is shown again.
     */
    private val SCROLL_PAUSE_DELAY = 250L
    /**
     * True from a bottom-padding change until the next root post; handleScroll and further padding
     * updates are ignored meanwhile, because the padding change itself moves the layout.
     */
    private var isUpdatingPadding = false
    /**
     * True from the moment the screen is shown until render finishes, so a Nortazo card buy event
     * arriving mid-load does not start the buy flow.
     */
    private var isProductDetailsLoaded = false

    /**
     * Kept so the listener can be removed before a new one is added; the binding outlives each
     * view, so adding without removing would stack listeners on the same root.
     */
    private var layoutChangeListener: View.OnLayoutChangeListener? = null


    override fun getCustomPaddingRect(): Rect {
        return Rect(0,0,0,0)
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun getMenuController(): MenuController? = null

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here, before createContentView, which only returns the existing root.
        binding = ProductLandingFragmentBinding.inflate(layoutInflater)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the fragment rather than its view, so the view model and its last state
        // survive view recreation; the injected mRestApi and authController must already be set.
        viewModel = ViewModelProvider(
            this,
            ProductViewModelFactory(mRestApi, authController)
        )[ProductLandingViewModel::class.java]

        if (::authController.isInitialized) {
            authController.addSignListener(this)
        }

        AnalyticsUtils.getHelper().resetProductDetails()
        // Observation starts before any fetch, which is sent only when the screen becomes visible.
        initViewModel()
        // Passes the shared companion source, which is the default or a previous screen's value
        // until getProductInfo calls setSource with this screen's argument.
        buyLandingController.setSource(source)

        // Starts with padding for a visible bar, matching isNavBarVisible = true.
        updateFragmentPadding(true)

        setupScrollListener()
        setupLayoutChangeListener()
    }

    private fun setupLayoutChangeListener() {
        layoutChangeListener?.let { binding.root.removeOnLayoutChangeListener(it) }
        layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            binding.root.post {
                val nestedScrollView = binding.landingView.productLandingView

                val currentScrollY = nestedScrollView.scrollY
                // canScrollVertically(1) is false when the view cannot move further down; together
                // with scrollY > 0 this means the view sits at its bottom end after having
                // scrolled.
                val contentFits = !nestedScrollView.canScrollVertically(1) && currentScrollY > 0

                // A layout change that leaves the view at its bottom end brings a hidden bar back.
                if (contentFits && !isNavBarVisible) {
                    showNavigationBar()
                }
            }
        }
        binding.root.addOnLayoutChangeListener(layoutChangeListener)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupScrollListener() {
        val nestedScrollView = binding.landingView.productLandingView

        // Returns false so NestedScrollView still gets and handles every touch; the listener only
        // tracks whether a finger is down.
        nestedScrollView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isTouching = true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    isTouching = false
                    // After a lift, handleScroll is re-run with lastScrollY as the old value: if
                    // nothing moved, say 500 and 500, the direction is 0 and the else branch
                    // schedules a delayed show that was refused while the finger was down.
                    nestedScrollView.post {
                        handleScroll(nestedScrollView, nestedScrollView.scrollY, lastScrollY)
                    }
                }
            }
            false
        }

        nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
            handleScroll(v, scrollY, oldScrollY)
        })
    }

    /**
     * Decides bar visibility from position and direction: top or bottom always shows, scrolling up
     * shows, and scrolling down hides and then re-shows after SCROLL_PAUSE_DELAY of quiet.
     */
    private fun handleScroll(nestedScrollView: NestedScrollView, scrollY: Int, oldScrollY: Int) {
        if (isUpdatingPadding || isHidden || !isResumed) return

        // Any pending delayed show is cancelled on every event, so the bar returns only once
        // scrolling has been quiet for SCROLL_PAUSE_DELAY.
        scrollRunnable?.let { scrollHandler.removeCallbacks(it) }

        // At the very top the bar is always shown; this return, like the next one, leaves
        // lastScrollY unchanged.
        if (scrollY == 0) {
            if (!isNavBarVisible) {
                showNavigationBar()
            }
            return
        }

        // Positive means moving toward the end of the content, negative toward the top, zero comes
        // from the touch-up re-check.
        val scrollDirection = scrollY - oldScrollY

        val isAtBottom = !nestedScrollView.canScrollVertically(1)
        val contentFitsInView = isAtBottom && scrollY > 0

        if (contentFitsInView) {
            if (!isNavBarVisible) {
                showNavigationBar()
            }
            return
        }

        when {
            // Скролл вниз
            scrollDirection > 0 -> {
                val isAtBottom = !nestedScrollView.canScrollVertically(1)
                val maxScrollY = calculateMaxScrollY(nestedScrollView)
                // Within 100 px of the computed end counts as the bottom: with maxScrollY 2000,
                // scrollY 1950 is near and keeps the bar shown, while 1800 hides it.
                val isNearBottom = scrollY >= maxScrollY - 100

                if (isAtBottom && scrollY > 0) {
                    if (!isNavBarVisible) {
                        showNavigationBar()
                    }
                } else if (scrollY >= maxScrollY - 10 || isNearBottom) {
                    if (!isNavBarVisible) {
                        showNavigationBar()
                    }
                } else {
                    // hideNavigationBar may do nothing when the abHiddenNavbar flag is off; then
                    // isNavBarVisible stays true and no delayed show is scheduled.
                    if (isNavBarVisible) {
                        hideNavigationBar()
                    }
                    if (!isNavBarVisible) {
                        // Re-checks when it fires: skipped while a finger is down, since the
                        // touch-up pass re-schedules it, and shows only if the view is still below
                        // the top and not at its bottom end.
                        scrollRunnable = Runnable {
                            if (isTouching) return@Runnable
                            val currentScrollY = nestedScrollView.scrollY
                            val isAtBottom = !nestedScrollView.canScrollVertically(1)

                            if (!isNavBarVisible && !isAtBottom && currentScrollY > 0) {
                                showNavigationBar()
                            }
                        }
                        scrollHandler.postDelayed(scrollRunnable!!, SCROLL_PAUSE_DELAY)
                    }

                }
            }

            // Scrolling up shows the bar wherever the view sits.
            scrollDirection < 0 -> {
                val isAtBottom = !nestedScrollView.canScrollVertically(1)
                val maxScrollY = calculateMaxScrollY(nestedScrollView)
                val isNearBottom = scrollY >= maxScrollY - 100

                if (isAtBottom && scrollY > 0) {
                    if (!isNavBarVisible) {
                        showNavigationBar()
                    }
                } else if (scrollY >= maxScrollY - 10 || isNearBottom) {
                    if (!isNavBarVisible) {
                        showNavigationBar()
                    }
                } else if (scrollY >= 10) {
                    if (!isNavBarVisible) {
                        showNavigationBar()
                    }
                } else if (scrollY < 10) {
                    if (!isNavBarVisible) {
                        showNavigationBar()
                    }
                } else {
                    if (!isNavBarVisible) {
                        showNavigationBar()
                    }
                }
            }

            // Скролл не изменился, но мы не в самом верху или низу
            else -> {
                val isAtBottom = !nestedScrollView.canScrollVertically(1)
                // Here the near-bottom margin is 10 px, not the 100 px used for downward scrolls.
                val isNearBottom = scrollY >= calculateMaxScrollY(nestedScrollView) - 10

                if (isAtBottom || isNearBottom || (contentFitsInView && scrollY > 0)) {
                    if (!isNavBarVisible) {
                        showNavigationBar()
                    }
                } else {
                    // With no movement and the bar hidden away from the ends, the bar comes back
                    // after SCROLL_PAUSE_DELAY unless a finger goes down first.
                    if (!isNavBarVisible && scrollY > 0) {
                        scrollRunnable = Runnable {
                            if (isTouching) return@Runnable
                            val currentScrollY = nestedScrollView.scrollY
                            val isAtBottom = !nestedScrollView.canScrollVertically(1) && currentScrollY > 0
                            if (!isNavBarVisible && currentScrollY > 0) {
                                if (isAtBottom) {
                                    showNavigationBar()
                                } else {
                                    showNavigationBar()
                                }
                            }
                        }
                        scrollHandler.postDelayed(scrollRunnable!!, SCROLL_PAUSE_DELAY)
                    }
                }
            }
        }

        lastScrollY = scrollY
    }

    /**
     * Maximum scroll is the content height minus the viewport, less the buy pane when that is
     * visible and measured, floored at 0. Example: content 3000, scroll view 1200 and pane 200
     * give 3000 - 1000 = 2000; without the pane, 1800. If the pane is as tall as the view, the
     * full view height is used. No child gives 0.
     */
    private fun calculateMaxScrollY(nestedScrollView: NestedScrollView): Int {
        val contentView = nestedScrollView.getChildAt(0) ?: return 0
        val contentHeight = contentView.height
        val scrollViewHeight = nestedScrollView.height

        var adjustedScrollViewHeight = scrollViewHeight

        val buyPaneHeight = if (binding.landingBuyPane.visibility == View.VISIBLE && binding.landingBuyPane.height > 0) {
            binding.landingBuyPane.height
        } else {
            0
        }

        if (buyPaneHeight > 0) {
            adjustedScrollViewHeight = scrollViewHeight - buyPaneHeight
            if (adjustedScrollViewHeight < 0) {
                adjustedScrollViewHeight = 0
            }
        }

        return if (adjustedScrollViewHeight > 0) {
            val maxScroll = contentHeight - adjustedScrollViewHeight
            if (maxScroll < 0) 0 else maxScroll
        } else {
            val maxScroll = contentHeight - scrollViewHeight
            if (maxScroll < 0) 0 else maxScroll
        }
    }

    /**
     * Only ENABLE_COMMENTS and OPEN_ADD_REVIEW results are forwarded to the landing view; other
     * auth results, hidden screens and an uninjected authController are ignored.
     */
    @Subscribe
    fun onResult(event: BaseActivity.ResultEvent) {
        if (isHidden || !::authController.isInitialized) {
            return
        }
        val intent = authController.getAuthIntent(event)
        intent?.also { i ->
            val resultIntent = AuthResultIntentType.from(i)
            resultIntent?.also {
                if (binding?.landingView?.productLandingView != null) {
                    when (it) {
                        AuthResultIntentType.ENABLE_COMMENTS, AuthResultIntentType.OPEN_ADD_REVIEW -> {
                            // The no-argument Handler uses the calling thread's Looper, so the
                            // forward runs after the current event dispatch returns.
                            val result: Handler = Handler()
                            result.post {
                                binding?.landingView?.productLandingView?.setResultEvent(event)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Only a ProductTitleToolbar is passed to the base class; any other toolbar is ignored.
     */
    override fun onProvideTitleToolbar(toolbar: BaseTitleToolbar?) {
        if (toolbar is ProductTitleToolbar) {
            super.onProvideTitleToolbar(toolbar)
        }
    }

    override fun onSetupTitle() {
        val titleToolbar: ProductTitleToolbar = mProductTitleToolbar
        titleToolbar.setShowUp(true)
        // On non-tablet layouts the toolbar background, shadow, elevation and title start fully
        // transparent.
        if (!DeviceUtils.isTabletInProductCart(mProductTitleToolbar.context)) {
            mProductTitleToolbar.findViewById<View>(R.id.mk_title_content).background.setAlpha(0)
            mProductTitleToolbar.findViewById<View>(R.id.toolbar_shadow).background.setAlpha(0)
            mProductTitleToolbar.setElevation(0.0f)
            mProductTitleToolbar.textTitle?.alpha = 0.0f
        }
    }

    override fun showAppBarShadow() {}

    override fun analyticsScreenEvent(onShown: Boolean) {
        if (!onShown) return
        // Screen name is the tag plus the product id, e.g. id 42 gives ProductLandingFragment42,
        // or just the tag when no id was passed.
        val str = FRAGMENT_TAG + (arguments?.getString(EXTRA_PRODUCT_ID) ?: "")
        MKAnalytics.get().renameScreen(getAnalyticsScreenRecord(), str)
        MKAnalytics.get().openScreen(analyticsScreenRecord)
    }


    override fun onFragmentScreenVisibilityChanged(onShown: Boolean) {
        super.onFragmentScreenVisibilityChanged(onShown)
        // Each showing clears the old sections and buy container and fetches the product again;
        // isProductDetailsLoaded is raised right after the fetch is requested, and render lowers
        // it when the views arrive.
        if (onShown) {
            binding.landingBuyPane.hideBuyContainer()
            binding.landingView.productLandingView.removeAllView()
            getProductInfo()
            refresh = false
            isProductDetailsLoaded = true
            lastScrollY = 0
            isTouching = false

            // Scroll tracking restarts from zero because the content has been replaced.
            resetNavBarState(withDelay = true)
        } else {
            resetNavBarState(withDelay = false)
        }
    }

    /**
     * Used from delayed callbacks that may run after the fragment has left its activity; resources
     * throws IllegalStateException when the fragment is detached, so that exception is dropped
     * here.
     */
    private fun updatePaddingIfPossible() {
        if (!::binding.isInitialized || !isAdded || context == null) {
            return
        }
        try {
            updateFragmentPadding(true)
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Every hide or unhide shows the bar again, immediately on hide and after 100 ms on unhide.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            resetNavBarState(withDelay = false)
        } else {
            resetNavBarState(withDelay = true)
        }
    }

    /**
     * Sets the root bottom padding to the bar's maximum height when shown or 0 when hidden, and
     * does nothing if it already matches. A second call made before the root post runs is dropped
     * by the isUpdatingPadding guard.
     */
    private fun updateFragmentPadding(show: Boolean) {
        if (isUpdatingPadding) {
            return
        }

        if (!isAdded || context == null) {
            return
        }

        val paddingBottom = if (show) {
            resources.getDimensionPixelSize(R.dimen.bottom_navigation_tab_bar_max_height)
        } else {
            0
        }

        if (binding.root.paddingBottom != paddingBottom) {
            isUpdatingPadding = true

            val nestedScrollView = binding.landingView.productLandingView
            val scrollY = nestedScrollView.scrollY

            // Captured before the padding changes: if the view was at its bottom end, the clamp
            // below is skipped.
            val contentFitsInView = !nestedScrollView.canScrollVertically(1) && scrollY > 0

            binding.root.setPadding(
                binding.root.paddingLeft,
                binding.root.paddingTop,
                binding.root.paddingRight,
                paddingBottom
            )

            // After layout, a position beyond the new end is pulled back: scrollY 2100 with a new
            // maxScrollY of 2000 scrolls to 2000.
            binding.root.post {
                isUpdatingPadding = false

                if (!contentFitsInView) {
                    val maxScrollY = calculateMaxScrollY(nestedScrollView)
                    if (scrollY > maxScrollY) {
                        nestedScrollView.scrollTo(0, maxScrollY)
                    }
                }
            }
        }
    }

    private fun hideNavigationBar() {
        // Hiding happens only when the abHiddenNavbar flag is on; otherwise the bar stays and
        // isNavBarVisible stays true.
        if (isNavBarVisible && FirebaseHelper.abHiddenNavbar()) {
            isNavBarVisible = false
            getMainActivity()?.setBottomNavigationBarVisible(false, true)
            updateFragmentPadding(false)
        }
    }

    private fun showNavigationBar() {
        // While a finger is down a hidden bar is not shown, so it does not reappear mid-drag; the
        // touch-up re-check shows it later.
        if (isTouching && !isNavBarVisible) {
            return
        }
        if (!isNavBarVisible) {
            isNavBarVisible = true
            getMainActivity()?.setBottomNavigationBarVisible(true, true)
            updateFragmentPadding(true)
        }
    }

    /**
     * Cancels any pending delayed show, marks the bar visible and clears touch and scroll
     * tracking; with a delay, the activity call and padding update run 100 ms later through
     * updatePaddingIfPossible.
     */
    private fun resetNavBarState(withDelay: Boolean = false) {
        scrollRunnable?.let { scrollHandler.removeCallbacks(it) }
        scrollRunnable = null
        isNavBarVisible = true
        isTouching = false
        lastScrollY = 0

        if (withDelay) {
            scrollHandler.postDelayed({
                getMainActivity()?.setBottomNavigationBarVisible(true, true)
                updatePaddingIfPossible()
            }, 100)
        } else {
            getMainActivity()?.setBottomNavigationBarVisible(true, false)
            updatePaddingIfPossible()
        }
    }

    /**
     * Bound to the view lifecycle, so the observer goes away with the view; LiveData delivers its
     * latest value to a new observer, so a recreated view re-renders the last state.
     */
    private fun initViewModel() {
        viewModel.state.observe(viewLifecycleOwner, { state ->
            state?.apply {
                render(this)
            }
        })
    }

    override fun render(state: ProductLandingState) {
        when (state) {
            is ProductLandingState.Loading -> {
                // Loading(true) shows the progress view and Loading(false) hides it; the view
                // model always sends Loading(false) after a result or an error.
                binding.progressView.visibility = if (state.loading) View.VISIBLE else View.GONE
            }
            is ProductLandingState.Error -> {
                showError(state.error)
            }

            is ProductLandingState.ProductLandingViews -> {
                // Earlier observers for this view lifecycle are removed before a new one is added.
                binding.landingView.productLandingView.showPriceLiveData?.removeObservers(viewLifecycleOwner)
                binding.landingView.productLandingView.showPriceLiveData?.observe(viewLifecycleOwner) { landingPrice ->
                    if (landingPrice != null) {
                        binding.landingBuyPane.showPrice(landingPrice)
                    }
                }

                // On tablet layouts the gallery section is also shown in a separate recycler next
                // to the sections.
                if (DeviceUtils.isTabletInProductCart(context)) {
                    showTabGalleryEvent(state.productLandingResponse.params, mProductKey)
                }
                arguments?.also { args ->
                    if (args.containsKey(EXTRA_ANCHOR)) {
                        binding.landingView.productLandingView.setAnchor(args.getString(EXTRA_ANCHOR))
                    }
                }
                binding.productInfoContainer.visibility = View.VISIBLE
                with((binding.landingView.productLandingView)) {
                    setChatInfo(state.productLandingResponse.chat)
                    showSectionsEvent(state.productLandingResponse.params, mProductKey)
                }
                with(binding.landingBuyPane) {
                    // The wishlist is null for guests, because the view model fetches it only for
                    // authorized users.
                    setProductInfo(mProductKey, state.productLandingResponse.chat, state.wishList,
                        state.productLandingResponse.analytics)
                }
                // Analytics events are pushed only when the response carries an analytics block.
                state.productLandingResponse.analytics?.also {
                    AnalyticsUtils.getHelper().pushProductLandingDetails(
                        requireContext(),
                        it,
                        mProductKey
                    )
                    MKAnalytics.get().let {
                        it.putData(MKAnalytics.mapOf("CH_PRODUCT_LANDING", state.productLandingResponse.analytics))
                            .pushEvent(EventType.SELECT_PRODUCT_LANDING)
                    }

                    MKAnalytics.get().pushEvent(EventType.PRODUCT_LANDING_DETAILS, mProductKey)

                    MKAnalytics.get().getScreen(analyticsScreenRecord)?.also { presentedScreen ->
                        onProductLandingDetailsAppsflyer(context, presentedScreen)
                    }
                }
                getMainActivity().checkOnboarding()
                // Cleared before the pre-onboarding event is posted, so onPreOnboardingEvent can
                // start a pending Nortazo card buy.
                isProductDetailsLoaded = false
                EventBus.postToUi(PreOnboardingFragment.CheckPreOnboardingEvent())
            }
            // Idle needs nothing drawn.
            else -> {}
        }
    }

    override fun onSignIn(profileInfo: ProfileInfo) {
        // Only raises the refresh flag; the product is fetched again the next time the screen
        // becomes visible.
        mustRefreshProduct()
    }

    override fun onSignOut() {
        mustRefreshProduct()
    }

    override fun onSignFailure(retrofitError: RetrofitError) {}

    override fun onValidateError(validationException: ValidationException) {}

    private fun mustRefreshProduct() {
        refresh = true
    }

    /**
     * Reads the arguments in a fixed order, so later keys win: a Campaign parcel with mId 5 plus
     * EXTRA_CAMPAIGN_ID 7 leaves mCampaignId at 7, while buyLandingController keeps 5.
     */
    private fun getProductInfo() {
        val args: Bundle = arguments ?: return
        if (args.containsKey(EXTRA_CAMPAIGN)) {
            val extra = (requireArguments().getParcelable<Parcelable>(EXTRA_CAMPAIGN))
            if (extra != null) {
                val campaign = Parcels.unwrap<Campaign>(extra)
                if (campaign != null) {
                    mCampaignId = campaign.mId
                    buyLandingController.setCampaignId(campaign.mId)
                    mCampaignCodeName = campaign.mCodeName
                }
            }
        }
        if (args.containsKey(EXTRA_CAMPAIGN_CODENAME)) {
            mCampaignCodeName = args.getString(EXTRA_CAMPAIGN_CODENAME)
        }
        if (args.containsKey(EXTRA_PRODUCT_SOURCE)) {
            (requireArguments().getParcelable<Parcelable>(EXTRA_PRODUCT_SOURCE))?.also {
                try {
                    Parcels.unwrap<Source>(it)?.also {
                        setSource(it)
                    }
                } catch (e: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
        if (args.containsKey(EXTRA_CAMPAIGN_ID)) {
            mCampaignId = args.getInt(EXTRA_CAMPAIGN_ID, 0)
        }
        if (args.containsKey(EXTRA_MARKET_MENU_KEY)) {
            mMarketMenuKey = args.getString(EXTRA_MARKET_MENU_KEY)
        }
        if (args.containsKey(EXTRA_SEARCH)) {
            mSearchQuery = args.getString(EXTRA_SEARCH)
        }
        if (args.containsKey(EXTRA_PRODUCT_ID)) {
            // For a signed-in user whose profile is not loaded yet, the fetch waits: progress is
            // shown, the profile is reloaded and the method returns, skipping the product-info
            // block until onReloadProfileCompletedEvent calls this again.
            if (::authController.isInitialized && authController.authorized() &&
                ::profileController.isInitialized && profileController.userProfileInfo == null) {
                refreshAfterProfileReload = true
                binding.progressView.visibility = View.VISIBLE
                profileController.reloadProfile()
                return
            } else {
                getProductById(args)
            }
        }

        if (args.containsKey(EXTRA_PRODUCT_INFO)) {
            val extra = args.getParcelable<Parcelable>(EXTRA_PRODUCT_INFO)
            if (extra != null) {
                // The product parcel only supplies the story controller's product id, with an
                // empty string when the id is null.
                Parcels.unwrap<ProductInfo>(extra)?.let { prod ->
                    if (::storyController.isInitialized) {
                        storyController.setProductId(prod.id ?: "")
                    }
                }
            }
        }
    }

    /**
     * Requires EXTRA_PRODUCT_ID to hold a non-null string; the !! throws otherwise. An empty
     * cache_segment is sent as null. The channel is unlimited, so send does not suspend.
     */
    private fun getProductById(it: Bundle?) {
        val args = it ?: return
        val productKey = args.getString(EXTRA_PRODUCT_ID)!!
        mProductKey = productKey
        val info = profileController.userProfileInfo
        val cacheSegment: String? = info?.cache_segment?.takeIf { s -> s.isNotEmpty() }
        lifecycleScope.launch {
            viewModel.productLandingIntent.send(
                ProductLandingIntent.FetchProductLanding(
                    productKey,
                    mCampaignId,
                    cacheSegment
                )
            )
        }
        buyLandingController.setProductKey(productKey);
    }

    override fun onDestroyView() {
        // Shows the bar without delay and detaches the scroll listener before the view goes away;
        // the sign listener stays until onDestroy.
        resetNavBarState(false)
        binding.landingView.productLandingView.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        super.onDestroyView()
    }

    override fun onDestroy() {
        if (::authController.isInitialized) {
            authController.removeSignListener(this)
        }

        super.onDestroy()
    }

    @Subscribe
    fun onTryBlackSubscribed(event: BlackInfoHeaderView.Companion.TryBlackSubscribed) {
        refresh = true
    }

    @Subscribe
    fun onBlackSubscribed(event: BlackInfoView.BlackSubscribed) {
        refresh = true
    }

    @Subscribe
    fun onDialogClosedEvent(event: MaterialDialogHelper.DialogClosedEvent) {
        if (isHidden) return
        MKAnalytics.get().openScreen(analyticsScreenRecord)
        AnalyticsUtils.getHelper().setCurrentScreen(requireActivity(), getMainActivity().currentFragment.getTag() ?: "", getMainActivity().currentFragment.getTag())
    }

    @Subscribe
    open fun onPreOnboardingEvent(event: PreOnboardingFragment.CheckPreOnboardingEvent) {
        if (buyLandingController.isNortazoCardBuy() && !isProductDetailsLoaded) {
            buyLandingController.setBuyNortazoCard(false)
            handleNortazoCardBuyEvent()
        }
    }

    @Subscribe
    open fun onCheckBuyDataEvent(event: PreOnboardingFragment.CheckBuyDataEvent) {
        if (buyLandingController.isNortazoCardBuy()) {
            buyLandingController.setBuyNortazoCard(false)
            if (event.shouldAddCard) {
                NewBasketFragment.show(requireContext())
            }
        }
    }

    /**
     * A loaded profile without the card goes to the bank or onboarding flow; otherwise, including
     * when the profile is null, this screen is detached and the basket opens.
     */
    private fun handleNortazoCardBuyEvent() {
        val user = profileController.userProfileInfo
        if (user != null && !user.hasNortazoCard()) {
            freeBankController.launchBankOrOnboarding(context)
        } else {
            getMainActivity().navigationFragmentController.detachFragment(this)
            NewBasketFragment.show(requireContext())
        }
    }

    /**
     * Overwrites the shared companion source with the given object and forces its place to
     * PRODUCT, so the caller's Source is changed as well, then passes it to the buy pane and buy
     * controller.
     */
    fun setSource(sourceParcel: Source) {
        source = sourceParcel
        source.place = Source.SourcePlace.PRODUCT
        binding.landingBuyPane.setSource(source)
        buyLandingController.setSource(source)
    }

    @Subscribe
    open fun onCheckUserAge(event: ProductSectionViewProperties.CheckUserAgeEvent) {
        val userAge = profileController.userProfileInfo?.birthday?.let { DateTimeUtils.getUserAge(it) }

        when {
            userAge == null -> showAgeRestriction(ProductInfo.AgeConfirmState.NOT_CONFIRMED)

            userAge < 18 -> showAgeRestriction(ProductInfo.AgeConfirmState.CONFIRM_NOT_ADULT)

            else -> {
                UiUtils.hide(binding.ageRestrictionBg)
                BlurUtil.removeBlur(binding.productInfoContainer)
            }
        }
    }

    /**
     * Blurs the product content behind an overlay and opens the dialog; every action except
     * CONFIRM_AGE leaves this screen.
     */
    private fun showAgeRestriction(state: ProductInfo.AgeConfirmState = ProductInfo.AgeConfirmState.NOT_CONFIRMED) {
        BlurUtil.applyBlur(binding.productInfoContainer)
        UiUtils.show(binding.ageRestrictionBg)

        AgeRestrictionDialogFragment.show(getMainActivity(), state){ action ->
            when (action) {
                AgeRestrictionDialogFragment.AgeRestrictionAction.MAIN_SCREEN -> {
                    getMainActivity().navigationFragmentController.detachFragment(this@ProductLandingFragment)
                    CampaignLandingFragment.show(MainActivity.getMainActivity(requireContext()), "")
                }
                AgeRestrictionDialogFragment.AgeRestrictionAction.SETTINGS -> {
                    getMainActivity().navigationFragmentController.detachFragment(this@ProductLandingFragment)
                    ProfileInfoFragment.show(getMainActivity())
                }

                AgeRestrictionDialogFragment.AgeRestrictionAction.CONFIRM_AGE -> {
                    BlurUtil.removeBlur(binding.productInfoContainer)
                    UiUtils.hide(binding.ageRestrictionBg)
                }

                AgeRestrictionDialogFragment.AgeRestrictionAction.CLOSE -> {
                    getMainActivity().navigationFragmentController.removeFragment(this@ProductLandingFragment, TabFragments.MARKET)
                }
            }
        }
    }

    @Subscribe
    fun onReloadProfileCompletedEvent(event: InfoView.ReloadProfileCompleted) {
        if (isHidden) return
        if (refreshAfterProfileReload) {
            refreshAfterProfileReload = false
            getProductInfo()
        }
    }

    /**
     * Uses only the first gallery section found, casting it to ProductLandingSectionGallery to get
     * its items; with no gallery section the recycler keeps its earlier state.
     */
    private fun showTabGalleryEvent(productLandingResponse: ProductLandingData, productId: String) {
        for (s in productLandingResponse.sections) {
            if (s.type == SupportedLandingSection.PRODUCT_GALLERY.sectionType) {
                binding.productTabGalleryRecyclerView?.layoutManager =
                    LinearLayoutManager(
                        context,
                        LinearLayoutManager.VERTICAL,
                        false
                    )

                val adapter =
                    ProductGallerySectionAdapter(
                        (s as ProductLandingSectionGallery).items,
                        productId,
                        false
                    )

                binding.productTabGalleryRecyclerView?.adapter = adapter
                break
            }
        }
    }
}

private const val HANDLE_RENDER_VIEW_DELAY = 300L
