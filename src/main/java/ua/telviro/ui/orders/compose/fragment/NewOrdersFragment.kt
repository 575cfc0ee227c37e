/*
 * Shows the user's orders in Compose and picks a list, error, login prompt or empty view from the
 * view model's orders state. onCreate builds NewOrdersViewModel from the injected controllers, so
 * the composable, onBackPressed and most bus handlers rely on onCreate having run first. Two
 * LiveData streams drive side effects. The pay flag opens or closes a post-payment bottom sheet
 * through a shared isSheetClose state, and a non-null checkout card opens PostPaymentFragment. Bus
 * events trigger refreshes and prolongation updates, and a deep-link argument asks a logged-out
 * user to sign in once.
 */
package ua.telviro.ui.orders.compose.fragment

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import kotlinx.coroutines.launch
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.content.ContentController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.CheckoutCard
import ua.telviro.data.rest.entities.api2.OrderDetails
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.main.copmpose.BaseComposeFragment
import ua.telviro.ui.orders.compose.fragment.data.RefreshOrderStatus
import ua.telviro.ui.orders.compose.views.EmptyOrdersView
import ua.telviro.ui.orders.compose.views.NotAuthorizedOrdersView
import ua.telviro.ui.orders.compose.views.OrdersErrorDialog
import ua.telviro.ui.orders.compose.views.OrdersListView
import ua.telviro.ui.orders.compose.views.PostPayView
import ua.telviro.ui.orders.compose.views.getOrderStatusList
import ua.telviro.ui.orders.details.ProlongDialogFragment
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsFragment
import ua.telviro.ui.payment.PostPaymentFragment
import ua.telviro.ui.profile.InfoView
import ua.telviro.ui.view.compose.ButtonErrorText
import ua.telviro.ui.view.compose.ErrorView
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.TinyDB
import ua.telviro.utils.compose.showAsBottomSheet

class NewOrdersFragment : BaseComposeFragment() {

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var contentController: ContentController

    /**
     * Used only to reach supportFragmentManager when showing the prolong dialog.
     */
    @Inject
    lateinit var baseActivity: BaseActivity

    @Inject
    lateinit var mProfileController: ProfileController

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    /**
     * Assigned in onCreate; onRefreshOrders checks isInitialized before using it because a bus
     * event can arrive before that.
     */
    lateinit var viewModel: NewOrdersViewModel

    companion object {

        /**
         * Empty marker posted on the bus; receiving it makes onRefreshOrders reload the list.
         */
        class RefreshOrder

        val FRAGMENT_TAG = NewOrdersFragment::class.simpleName

        /**
         * Does nothing when the context is null or no MainActivity is found. The deep-link key is
         * only put when true, so a missing key reads as false later.
         */
        fun show(activity: Context?, isFomDeepLink: Boolean = false) {
            if (activity == null) {
                return
            }
            val act = MainActivity.getMainActivity(activity)
            act?.let {
                val bundle = Bundle()
                if (isFomDeepLink) {
                    bundle.putBoolean(FROM_DEEP_LINK, true)
                }
                act.navigationFragmentController
                    .show(NewOrdersFragment::class.java, TabFragments.MENU, bundle, null, null)
            }
        }

        /**
         * Read and then removed in onFragmentScreenVisibilityChanged, so the deep-link login
         * prompt fires once per show.
         */
        private const val FROM_DEEP_LINK = "from_deep_link"
    }

    override fun getFragmentTag(): String = FRAGMENT_TAG!!


    @SuppressLint(
        "CoroutineCreationDuringComposition", "UnrememberedMutableState",
        "UnusedMaterialScaffoldPaddingParameter"
    )
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun ComposeContent() {
        val scope = rememberCoroutineScope()

        val ordersState = viewModel.ordersViewState

        // The same state object is handed to showAsBottomSheet; the pay observer sets it false
        // before opening a sheet and true when the pay flag turns false.
        val isSheetClose = remember {
            mutableStateOf(false)
        }

        val updateBotSheetByPayState = viewModel.ordersPayViewState
        // Remembered so each recomposition passes the same Observer instance; LiveData ignores a
        // repeat observe call with the same observer and owner, so only one registration stays
        // active.
        val consumer = remember(scope,  this) {
            Observer<Boolean> {
                scope.launch {
                    // True opens the post-pay sheet; false only flips isSheetClose, which is also
                    // the path taken by onBackPressed and by hiding the screen.
                    if (it) {
                        isSheetClose.value = false
                        val main = MainActivity.getMainActivity(context)
                        main.showAsBottomSheet(
                            content = {
                                PostPayView(viewModel)
                            },
                            isSheetClose = isSheetClose
                        )
                    } else {
                        isSheetClose.value = true
                    }
                }
            }
        }
        updateBotSheetByPayState.observe(this, consumer)

        val checkoutStageState = viewModel.checkoutCardState
        val checkoutObserver = remember(this) {
            // A null card is ignored. A non-null card opens PostPaymentFragment with the view
            // model's current orderId.
            Observer<CheckoutCard?> { card ->
                card?.let {
                    val main = MainActivity.getMainActivity(context)
                    PostPaymentFragment.show(main, viewModel.orderId.value, it)
                }
            }
        }
        checkoutStageState.observe(this, checkoutObserver)
        Scaffold(topBar = {}) { _ ->
            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                // Any other OrdersState falls to else and leaves the box empty.
                when (val value = ordersState.value) {
                    is OrdersState.OrdersList -> {
                        OrdersListView(
                            viewModel = viewModel,
                            onOrderClick = { orders: OrderDetails ->
                                val tinyDB = TinyDB(context)
                                NewOrderDetailsFragment.show(
                                    context, orders.id, orders
                                )
                            },
                            onOrderLongClick = { orders ->
                                orders.id?.let {
                                    // Long click copies the id only when it is non-null.
                                    this@NewOrdersFragment.copyOrderId(it)
                                }
                            },
                            onOrderProlongClick = { orders ->
                                showProlongDialog(orders)
                            }
                        )
                    }
                    is OrdersState.ErrorState -> {
                        val error =
                            (viewModel.ordersViewState.value as OrdersState.ErrorState).throwable

                        // With items loaded, retry continues paging from the last item's id (for a
                        // list ending in id "42", onLoadMore("42")). An empty or null list makes
                        // it refresh from scratch instead.
                        ErrorView(
                            error,
                            buttonErrorText = ButtonErrorText.OK,
                            onClickButton = {
                                val items = viewModel.orderDetails.value!!.items
                                if (!items.isNullOrEmpty()) {
                                    // Load the next page after the chosen item of the current list
                                    viewModel.orderDetails.value?.items?.lastOrNull()?.id?.let { id ->
                                        viewModel.onLoadMore(
                                            id
                                        )
                                    }
                                } else {
                                    viewModel.onRefresh()
                                }
                            }
                        )
                    }
                    is OrdersState.NoAuthState -> {
                        // Uses the same login flow that the deep-link path uses.
                        NotAuthorizedOrdersView {
                            runAuthenticated()
                        }
                    }
                    is OrdersState.EmptyOrders -> {
                        EmptyOrdersView()
                    }
                    else -> {}
                }
            }
            // Placed outside the state switch, so the dialog is composed whatever the orders state
            // is.
            OrdersErrorDialog(viewModel)
        }
    }

    /**
     * Shows the toast first, then puts the id on the clipboard as plain text.
     */
    private fun copyOrderId(orderId: String) {
        Toast.makeText(context, getString(R.string.order_copied), Toast.LENGTH_SHORT)
            .show()
        val clipboard: ClipboardManager =
            ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java) as ClipboardManager
        val clip = ClipData.newPlainText("label", orderId)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * Logs the analytics event before starting auth with an empty Intent and the profile
     * onboarding start page.
     */
    private fun runAuthenticated() {
        AnalyticsUtils.getHelper().pushLoginFromOrders()
        authController.runAuthenticated(Intent(), SignupPage.ONBO_START_AT_PROFILE)
    }

    private fun showProlongDialog(orderDetails: OrderDetails) {
        // Finds the status entry whose name equals the order's current status name. If nothing
        // matches, or that entry has no parcel_ttl, no dialog appears.
        getOrderStatusList(orderDetails).firstOrNull {
            it.name == orderDetails.current_status?.name
        }?.parcel_ttl?.let {
            val prolongDialogFragment =
                ProlongDialogFragment.newInstance(it.prolongation_min, it.prolongation_max)
            prolongDialogFragment.setOnProlongClick(object :
                ProlongDialogFragment.IProlongClick {
                override fun click(days: Int) {
                    // The chosen day count goes straight to the view model for this order's id.
                    viewModel.updateOrderProlong(orderDetails.id, days)
                }

            })
            prolongDialogFragment.show(baseActivity.supportFragmentManager, "ProlongDialogFragment")
        }
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    /**
     * While the pay flag is true, back only clears it. The pay observer then closes the sheet, and
     * true is returned so the event stops here.
     */
    override fun onBackPressed(): Boolean {
        if (viewModel.ordersPayViewState.value!!) {
            viewModel.ordersPayViewState.value = false
            return true
        }
        return super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so the same view model is returned after configuration changes.
        // The factory receives the injected controllers, which must already be set at this point.
        viewModel = ViewModelProvider(
            this, OrdersReviewViewModelFactory(
                coroutinesRestApi,
                authController,
                mProfileController,
                contentController
            )
        )[NewOrdersViewModel::class.java]
    }

    override fun onFragmentScreenVisibilityChanged(show: Boolean) {
        super.onFragmentScreenVisibilityChanged(show)
        if (show) {
            // Prompts only when the flag is present and true, and only if the user is not
            // authorized.
            if (arguments != null && requireArguments().containsKey(FROM_DEEP_LINK)
                && requireArguments().getBoolean(FROM_DEEP_LINK)
            ) {
                // Removing the key stops a later show of the same fragment from prompting again.
                requireArguments().remove(FROM_DEEP_LINK)
                if (!authController.authorized()) {
                    runAuthenticated()
                }
            }
        }
        if (!show) {
            // Hiding the screen clears the pay flag, which closes any open post-pay sheet through
            // the observer.
            viewModel.ordersPayViewState.value = false
        }
    }

    @Subscribe
    fun onRefreshOrders(event: NewOrdersFragment.Companion.RefreshOrder) {
        if (::viewModel.isInitialized) {
            viewModel.onRefresh()
        }
    }

    @Subscribe
    fun onReloadProfileCompleted(reloadProfileCompleted: InfoView.ReloadProfileCompleted) {
        // Reloads the saved bank cards once a profile reload finishes.
        viewModel.refreshBankCards()
    }

    @Subscribe
    fun onProlongOrderData(refreshOrderStatus: RefreshOrderStatus) {
        // Hands the event's order id and new parcel TTL to the view model, which updates that
        // order's prolongation data.
        viewModel.updateProlongStatus(
            refreshOrderStatus.get().orderId,
            refreshOrderStatus.get().parcelTtlResponse
        )
    }

}
