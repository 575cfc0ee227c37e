/*
 * Shows the details of one order as a Compose screen that is pushed through the main activity's
 * tab navigation controller. The companion show functions put the order id, and optionally a
 * Parceler-wrapped OrderDetails, into the fragment arguments. onCreate builds the view model from
 * the injected controllers and registers the prolong and review observers. ComposeContent then
 * starts login or loading, and ObservePayState turns view-model LiveData into bottom sheets, the
 * payment screen and deep links. Otto @Subscribe handlers reload or update the view model after
 * auth results, refresh events and prolong-status events, and onBackPressed closes an open sheet
 * before leaving.
 */
package ua.telviro.ui.orders.details.compose.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.parceler.Parcels
import ua.telviro.R
import ua.telviro.data.HostProvider
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.auth.AuthController
import ua.telviro.data.content.ContentController
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.CheckoutCard
import ua.telviro.data.rest.entities.api2.OrderDetails
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage
import ua.telviro.data.reviews.ReviewController
import ua.telviro.navigation.Navigation
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.main.copmpose.BaseComposeFragment
import ua.telviro.ui.orders.compose.fragment.NewOrdersFragment
import ua.telviro.ui.orders.compose.fragment.data.RefreshOrderStatus
import ua.telviro.ui.orders.compose.views.getOrderStatusList
import ua.telviro.ui.orders.details.ProlongDialogFragment
import ua.telviro.ui.orders.details.compose.CreateTopAppBar
import ua.telviro.ui.orders.details.compose.ErrorDetailsDialog
import ua.telviro.ui.orders.details.compose.FragmentScope
import ua.telviro.ui.orders.details.compose.OrderDetailsView
import ua.telviro.ui.orders.details.compose.PostPayView
import ua.telviro.ui.orders.details.compose.RroOrderBottomDialog
import ua.telviro.ui.payment.PostPaymentFragment
import ua.telviro.ui.reviews.AbstractReviewListAdapter
import ua.telviro.ui.view.compose.ProgressView
import ua.telviro.ui.webview.WebViewActivity
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.ContextUtils
import ua.telviro.utils.UrlUtils
import ua.telviro.utils.compose.showAsBottomSheet

/**
 * onCreate reads the injected controllers, so the object graph must have filled these fields
 * before onCreate runs.
 */
class NewOrderDetailsFragment : BaseComposeFragment() {
    companion object {
        /**
         * Bundle keys written by the show functions and read by ComposeContent and
         * analyticsScreenEvent. ORDER_DETAILS holds a Parceler-wrapped OrderDetails, not the
         * object itself.
         */
        private const val ORDER_DETAILS_ID = "order_details_id"
        private const val ORDER_DETAILS = "order_details"

        /**
         * simpleName is nullable, so getFragmentTag asserts it with !!. It is also used as the
         * prefix of the analytics screen name.
         */
        val FRAGMENT_TAG = NewOrderDetailsFragment::class.simpleName

        /**
         * Opens the screen in the MENU tab with no flags. It does nothing when the context is null
         * or MainActivity.getMainActivity returns null.
         */
        fun show(activity: Context?, orderDetailsId: String) {
            if (activity == null) {
                return
            }

            val mainActivity = MainActivity.getMainActivity(activity)
            mainActivity?.let {
                val navigationFragmentController = mainActivity.navigationFragmentController
                val bundle = bundleOf(ORDER_DETAILS_ID to orderDetailsId)
                navigationFragmentController.show(
                    NewOrderDetailsFragment::class.java,
                    TabFragments.MENU,
                    bundle,
                    null,
                    null
                )
            }
        }

        /**
         * Same as show, but pushes into whichever tab container the controller currently reports
         * instead of MENU.
         */
        fun showInCurrentTab(activity: Context?, orderDetailsId: String) {
            if (activity == null) {
                return
            }

            val mainActivity = MainActivity.getMainActivity(activity)
            mainActivity?.let {
                val navigationFragmentController = mainActivity.navigationFragmentController
                val bundle = bundleOf(ORDER_DETAILS_ID to orderDetailsId)
                navigationFragmentController.show(
                    NewOrderDetailsFragment::class.java,
                    navigationFragmentController.currentTabContainer,
                    bundle,
                    null,
                    null
                )
            }
        }

        /**
         * This is the only overload that accepts a null id, and it returns early when the id is
         * null. The caller's showFlags are passed through to the controller.
         */
        fun show(
            activity: Context?,
            orderDetailsId: String?,
            showFlags: NavigationFragmentController.Flags
        ) {
            if (activity == null || orderDetailsId == null) {
                return
            }

            val mainActivity = MainActivity.getMainActivity(activity)
            mainActivity?.let {
                val navigationFragmentController = mainActivity.navigationFragmentController
                val bundle = bundleOf(ORDER_DETAILS_ID to orderDetailsId)
                navigationFragmentController.show(
                    NewOrderDetailsFragment::class.java,
                    TabFragments.MENU,
                    bundle,
                    showFlags,
                    null
                )
            }
        }

        /**
         * Passes preloaded details so that ComposeContent can call setOrderDetailsInfo instead of
         * fetching the order again.
         */
        fun show(activity: Context?, orderDetailsId: String, orderDetails: OrderDetails) {
            if (activity == null) {
                return
            }

            val mainActivity = MainActivity.getMainActivity(activity)
            mainActivity?.let {
                val navigationFragmentController = mainActivity.navigationFragmentController
                val parcelable = Parcels.wrap(orderDetails)
                val bundle =
                    bundleOf(ORDER_DETAILS_ID to orderDetailsId, ORDER_DETAILS to parcelable)
                navigationFragmentController.show(
                    NewOrderDetailsFragment::class.java,
                    TabFragments.MENU,
                    bundle,
                    null,
                    null
                )
            }
        }
    }

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var mProfileController: ProfileController

    @Inject
    lateinit var contentController: ContentController

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    /**
     * Used for its supportFragmentManager when the prolong dialog is shown.
     */
    @Inject
    lateinit var baseActivity: BaseActivity

    @Inject
    lateinit var reviewController: ReviewController

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    @Inject
    lateinit var hostProvider: HostProvider

    /**
     * Assigned in onCreate. onRefresh checks isInitialized before using it, while the other
     * members assume onCreate has already run.
     */
    private lateinit var viewModel: NewOrderDetailsViewModel

    /**
     * Registers LiveData observers from inside composition. Each observer is remembered, so every
     * recomposition passes the same instance with the same owner, and LiveData ignores that
     * repeated registration instead of stacking a new observer.
     */
    @Composable
    private fun ObservePayState() {
        val scope = rememberCoroutineScope()
        // Shared by the pay and RRO sheets and passed to showAsBottomSheet. It is reset to false
        // before a sheet opens and set to true when the matching flag turns false.
        var isSheetClose = remember {
            mutableStateOf(false)
        }
        // Keyed on the scope and the fragment, so the same Observer object survives
        // recompositions.
        val payObserver = remember(scope, this) {
            Observer<Boolean> { showSheet ->
                scope.launch {
                    // true opens PostPayView as a bottom sheet on the main activity, and false
                    // only raises the close flag.
                    if (showSheet) {
                        isSheetClose.value = false
                        val mainActivity = MainActivity.getMainActivity(context)
                        mainActivity.showAsBottomSheet({ PostPayView(viewModel) }, isSheetClose)
                    } else {
                        isSheetClose.value = true
                    }
                }
            }
        }
        viewModel.ordersPayViewState.observe(this, payObserver)

        // Follows the same pattern as the pay observer but shows RroOrderBottomDialog. Because the
        // close flag is shared, a false value from either LiveData sets the same flag.
        val rroObserver = remember(scope, this) {
            Observer<Boolean> { showSheet ->
                scope.launch {
                    if (showSheet) {
                        isSheetClose.value = false
                        val mainActivity = MainActivity.getMainActivity(context)
                        mainActivity.showAsBottomSheet(
                            { RroOrderBottomDialog(viewModel) },
                            isSheetClose
                        )
                    } else {
                        isSheetClose.value = true
                    }
                }
            }
        }
        viewModel.ordersRroViewState.observe(this, rroObserver)

        // null values are ignored. A non-null card opens PostPaymentFragment for the current
        // viewModel.orderId.
        val checkoutObserver = remember(this) {
            Observer<CheckoutCard?> {
                if (it != null) {
                    val mainActivity = MainActivity.getMainActivity(context)
                    PostPaymentFragment.show(
                        mainActivity,
                        viewModel.orderId,
                        it
                    )
                }
            }
        }
        viewModel.checkoutCardState.observe(this, checkoutObserver)

        // null or empty links are ignored. The link is made absolute against the host, offered to
        // the deep-link dispatcher, and opened in WebViewActivity when the dispatcher returns
        // false.
        val deeplinkObserver = remember(this) {
            Observer<String?> {
                if (!it.isNullOrEmpty()) {
                    val absoluteUrl = UrlUtils.getAbsoluteUrl(hostProvider, it)
                    if (!mDeepLinkDispatcher.startDeepLinkIfSupport(absoluteUrl)) {
                        WebViewActivity.start(requireContext(), absoluteUrl.toString())
                    }
                }
            }
        }
        viewModel.openDeeplinkLiveData.observe(this, deeplinkObserver)
    }

    private fun observeOrderReview() {
        // This is called once from onCreate, so a single observer is registered for the fragment.
        viewModel.showOrderReview.observe(this, Observer {
            // A null or empty value is ignored. Otherwise the add-review flow opens on the REVIEWS
            // page with source ORDER for that value.
            if (!it.isNullOrEmpty()) {
                Navigation.showAddReview(
                    BaseActivity.get(context),
                    it,
                    AbstractReviewListAdapter.Page.REVIEWS, Source.SourceList.ORDER,
                    null, reviewController
                )
            }
        })
    }

    /**
     * When the flag is true and details are loaded, the prolong dialog is shown with the min and
     * max bounds of the parcel_ttl that belongs to the current status. No dialog appears when no
     * status matches or when it has no parcel_ttl.
     */
    private fun observeProlong() {
        viewModel.showProlongView.observe(this, Observer { state ->
            if (state != null && state) {
                viewModel.orderDetailsViewState.value?.let {
                    // Matches the current status by name only, and find returns the first match or
                    // null.
                    val orderStatus = getOrderStatusList(it).find { status ->
                        status.name == it.current_status.name
                    }
                    val parcelTtl = orderStatus?.parcel_ttl
                    parcelTtl?.let {
                        val prolongFragment = ProlongDialogFragment.newInstance(
                            parcelTtl.prolongation_min,
                            parcelTtl.prolongation_max
                        )
                        // The number of days picked in the dialog is sent to the view model, which
                        // performs the prolongation.
                        prolongFragment.setOnProlongClick(object : ProlongDialogFragment.IProlongClick {
                            override fun click(days: Int) {
                                viewModel.updateOrderProlong(days)
                            }
                        })
                        prolongFragment.show(
                            baseActivity.supportFragmentManager,
                            "ProlongDialogFragment"
                        )
                    }
                }
            }
        })
    }

    /**
     * Pushes the login-from-orders analytics event, then starts authentication with an empty
     * Intent at the profile onboarding page. onResult handles results that carry
     * AUTH_REQUEST_CODE.
     */
    private fun runAuthenticated() {
        AnalyticsUtils.getHelper().pushLoginFromOrders();
        authController.runAuthenticated(
            Intent(),
            activity,
            SignupPage.ONBO_START_AT_PROFILE
        );
    }


    /**
     * No side padding, the app bar height on top and the maximum bottom tab bar height at the
     * bottom.
     */
    override fun getCustomPaddingRect(): Rect {
        return Rect(
            0,
            resources.getDimensionPixelOffset(R.dimen.appbar_height),
            0,
            resources.getDimensionPixelOffset(
                R.dimen.bottom_navigation_tab_bar_max_height
            )
        )
    }

    /**
     * Supplies this fragment's object graph from FragmentScope.
     */
    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory passes the injected controllers into the view model. ViewModelProvider
        // returns the instance already held in this fragment's store if there is one.
        viewModel = ViewModelProvider(
            this,
            OrderDetailsViewModelFactory(
                coroutinesRestApi,
                authController,
                mProfileController,
                contentController
            )
        ).get(NewOrderDetailsViewModel::class.java)
        // These are registered once with the fragment as owner, unlike the observers in
        // ObservePayState, which are registered during composition.
        observeProlong()
        observeOrderReview()
    }

    @Composable
    override fun ComposeContent() {
        // This runs once when the content enters composition, not on every recomposition.
        LaunchedEffect(Unit) {
            // When the user is not logged in, the order is not loaded here. Loading happens in
            // onResult after a successful login.
            if (!authController.authorized()) {
                runAuthenticated()
            }
        }

        ObservePayState()

        // The id may be null. In that case viewModel.orderId keeps its previous value and the
        // title is formatted with null.
        val orderDetailsId = arguments?.getString(ORDER_DETAILS_ID)

        orderDetailsId?.let {
            viewModel.orderId = orderDetailsId
        }
        // Keyed on the id, so it runs again only if the id changes. It prefers the details passed
        // in the bundle and fetches from the network when they are absent or cannot be unwrapped.
        LaunchedEffect(orderDetailsId) {
            if (authController.authorized()) {
                val orderWrapped = arguments?.getParcelable<Parcelable>(ORDER_DETAILS)
                if (orderWrapped != null) {
                    val unwrap = Parcels.unwrap<OrderDetails>(orderWrapped)
                    if (unwrap != null) {
                        viewModel.setOrderDetailsInfo(unwrap)
                    } else {
                        viewModel.getOrderDetails()
                    }
                } else {
                    viewModel.getOrderDetails()
                }
            }
        }
        // The top bar title is tracking_number_s formatted with the order id.
        Scaffold(
            topBar = {
                CreateTopAppBar(
                    orderNumber = resources.getString(
                        R.string.tracking_number_s,
                        orderDetailsId
                    )
                )
            },
            content = {
                Box(contentAlignment = Alignment.TopStart) {
                    OrderDetailsView(viewModel)
                }
                ErrorDetailsDialog(viewModel) {
                    // From the error dialog, the user is logged out and authentication restarts.
                    // If logout fails, the screen navigates back instead.
                    authController.logOutWithCallback(object :
                        AuthController.LogoutListener {
                        override fun onLogout() {
                            runAuthenticated()
                        }

                        override fun onLogoutFailure(throwable: Throwable) {
                            ContextUtils.actionBack(context)
                        }
                    })
                }
                ProgressView(viewModel.showLoading.value)
            }
        )
    }

    /**
     * Only when shown and an id is present. For example, id "42" renames the screen record to
     * "NewOrderDetailsFragment42" before opening it.
     */
    override fun analyticsScreenEvent(show: Boolean) {
        if (show && arguments != null && requireArguments().containsKey(ORDER_DETAILS_ID)) {
            MKAnalytics.get().renameScreen(
                analyticsScreenRecord,
                FRAGMENT_TAG + requireArguments().getString(ORDER_DETAILS_ID)
            )
            MKAnalytics.get().openScreen(analyticsScreenRecord)
        }
    }

    override fun getFragmentTag(): String = FRAGMENT_TAG!!

    override fun onBackPressed(): Boolean {
        // Each open sheet consumes one back press, the pay sheet first and then the RRO sheet, by
        // clearing its flag. Both flags must hold non-null values because they are read with !!.
        if (viewModel.ordersPayViewState.value!!) {
            viewModel.ordersPayViewState.value = false
            return true
        }
        if (viewModel.ordersRroViewState.value!!) {
            viewModel.ordersRroViewState.value = false
            return true
        }
        return super.onBackPressed()
    }

    @Subscribe
    fun onResult(event: BaseActivity.ResultEvent?) {
        // Null events are ignored, and so are events that arrive while the fragment is hidden.
        if (event != null && !isHidden) {
            // A result other than OK for the auth request code closes the screen. Results for other
            // request codes are ignored.
            if (AuthController.AUTH_REQUEST_CODE == event.requestCode) {
                if (event.resultCode != Activity.RESULT_OK) {
                    ContextUtils.actionBack(context)
                } else if (authController.authorized()) {
                    viewModel.getOrderDetails()
                }
            }
        }
    }

    @Subscribe
    fun onRefresh(event: NewOrdersFragment.Companion.RefreshOrder) {
        // The refresh event may arrive before onCreate has created the view model, so in that case
        // it is skipped.
        if (::viewModel.isInitialized) {
            viewModel.getOrderDetails()
        }
    }

    @Subscribe
    fun onProlongOrderData(refreshOrderStatus: RefreshOrderStatus) {
        // Passes the parcel TTL response carried by the event on to the view model.
        viewModel.updateProlongStatus(refreshOrderStatus.get().parcelTtlResponse)
    }
}
