package ua.telviro.ui.thankyou

import android.content.Context
import android.os.Bundle
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bank.AppHelpers
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.basket.BasketController
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.facilities.EventBus
import ua.telviro.ui.bnpl.registration.BnplStepsController
import ua.telviro.ui.bnpl.registration.onboarding.BnplOnboardingFragment
import ua.telviro.ui.black.BlackInfoFragment
import ua.telviro.ui.freebank.FreeBankController
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.main.copmpose.BaseComposeFragment
import ua.telviro.ui.orders.compose.fragment.NewOrdersFragment
import ua.telviro.ui.profile.compose.NewProfileFragment
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.TinyDB

class ThankYouFragment : BaseComposeFragment() {

    @Inject
    lateinit var freeBankController: FreeBankController

    @Inject
    lateinit var basketController: BasketController

    @Inject
    lateinit var mRestApi: CoroutinesRestApi

    @Inject
    lateinit var checkoutState: CheckoutState

    @Inject
    lateinit var bnplStepsController: BnplStepsController

    @Inject
    lateinit var navigationController: NavigationFragmentController

    private lateinit var viewModel: ThankYouViewModel

    override val fragmentTag = FRAGMENT_TAG

    companion object {
        const val FRAGMENT_TAG = "ThankYouFragment"
        const val ORDER_ID = "orderId"

        fun show(context: Context?, orderId: String?) {
            // A missing context or an empty order id makes this a no-op; nothing is shown.
            if (context == null || orderId.isNullOrEmpty()) return
            MainActivity.getMainActivity(context)?.navigationFragmentController.apply {
                val container = currentTabContainer
                show(
                    ThankYouFragment::class.java,
                    container,
                    Bundle().apply { putString(ORDER_ID, orderId) },
                    NavigationFragmentController.Flags.REMOVE_ALL,
                    null
                )
            }
        }
    }

    @Composable
    override fun ComposeContent() {
        val uiState by viewModel.uiState.collectAsState()
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.thank_you))

        val progress by animateLottieCompositionAsState(
            composition = composition,
            restartOnPlay = false,
        )

        val context = LocalContext.current

        // Crossfade keys on this string, so each branch below is entered once per state change
        // rather than on every progress frame.
        val state =
            when {
                // The screen stays on the animation until the Lottie clip has played through once
                // and the order data has loaded, so a fast response never cuts the animation short
                // and a finished animation never shows an empty screen.
                progress < 1f || uiState == ThankYouUiState.Loading -> "Loading"
                uiState is ThankYouUiState.Success -> "Success"
                else -> "Error"
            }

        Crossfade(
            targetState = state, animationSpec = tween(1000)
        ) { targetState ->
            when (targetState) {
                "Loading" -> {
                    // Keyed on Unit, so the vibration fires once when the loading branch first
                    // enters composition, not on each animation frame.
                    LaunchedEffect(key1 = Unit) {
                        performSuccessVibration(context)
                    }
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        LottieAnimation(
                            composition = composition,
                            progress = progress,
                            modifier = Modifier.fillMaxSize(fraction = .7f)
                        )
                    }
                }

                "Success" -> {
                    val data = (uiState as ThankYouUiState.Success).data
                    OrderConfirmationScreen(
                        data = data,
                        onTrackButtonClicked = { viewModel.onFinish?.invoke() },
                        onFreeBankClicked = {
                            freeBankController.launchBankOrOnboarding(
                                context,
                                FreeBankController.FreeBankStartsFromEnum.THANKYOU_PAGE
                            )
                        },
                        onBlackClicked = { BlackInfoFragment.show(context) }
                    )
                }

                "Error" -> {
                    // Closing from a side effect keeps navigation out of composition itself; the
                    // Unit key runs it once per entry into the error branch.
                    LaunchedEffect(key1 = Unit) {
                        closeFragment(isError = true)
                    }
                }

                else -> {}
            }
        }
    }

    override fun onBackPressed(): Boolean {
        closeFragment()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The basket is reloaded as soon as this screen is created, so closing it can check
        // whether the basket is now empty.
        basketController.reload()
        viewModel = ViewModelProvider(
            this,
            ThankYouViewModelFactory(mRestApi, arguments?.getString(ORDER_ID))
        )[ThankYouViewModel::class.java]

        // The callbacks capture this fragment and are set again on each creation, replacing ones
        // left from a previous instance of the view model.
        viewModel.onFinish = {
            closeFragment()
        }
        viewModel.onFirstOrderTracked = {
            AnalyticsUtils.getHelper().pushFirstOrder(requireContext(), it)
            AnalyticsUtils.getHelper().pushAppsflyerFirstOrder(requireContext(), it)
        }

        viewModel.load()
    }

    fun closeFragment(isError: Boolean = false) {
        // Can be reached from the view model callback, the back button and the error effect, so a
        // second call after removal must do nothing.
        if (!isAdded) return
        val context = context ?: return
        // This fragment is removed before the next screen is opened; the error path then lands on
        // the orders list instead of the success flow.
        navigationController.removeFragment(this)
        if (isError) {
            NewOrdersFragment.show(context,false)
        } else {
            if (shouldShowBnplOnboarding(context)) {
                // Marked as shown before the panel request, so a later close does not open the
                // onboarding again even if the request fails.
                TinyDB(context).putBoolean("bnpl_onboarding_info_fragment_showed", true)
                bnplStepsController.getBnplPanel(
                    context,
                    "api/v2/user/bnpl/panel/?go-back=false",
                    isFromThankYou = true
                )
            } else {
                // Only an emptied basket resets the basket tab and moves to the profile; otherwise
                // closing just removes this screen.
                if (basketController.isEmpty) {
                    navigationController.clearContainerNewNavigation(TabFragments.BASKET)
                    NewProfileFragment.show(context)
                }
            }
        }
    }

    private fun shouldShowBnplOnboarding(context: Context): Boolean {
        // Reads the current state rather than observing it, so before loading succeeds this is
        // always false.
        val state = viewModel.uiState.value
        return state is ThankYouUiState.Success &&
                !BnplOnboardingFragment.isShowed(context) &&
                state.data.thanksPageShowBnplOnboarding
    }

    override fun analyticsScreenEvent(analyticsOpenScreen: Boolean) {
        // The order id argument gates all purchase analytics, so a screen opened without it
        // reports nothing.
        if (analyticsOpenScreen && arguments != null && requireArguments().containsKey(ORDER_ID)) {
            trackAnalytics()
        }
    }

    private fun trackAnalytics() {
        val arguments = arguments
        if (arguments != null) {
            val orderIdRaw = arguments.getString(ORDER_ID)
            // Two forms of the id are kept: orderId always carries a leading "#" (e.g. "123"
            // becomes "#123"), while the screen name below drops every "#" and space (e.g. "# 123"
            // becomes "ThankYouFragment123").
            val orderId = StringBuilder()
            val orderIdWithoutSharp = StringBuilder()

            if (orderIdRaw != null) {
                if (!orderIdRaw.startsWith("#")) {
                    orderId.append("#")
                }
                orderId.append(orderIdRaw)

                orderIdWithoutSharp.append(orderIdRaw)
            }

            // The open-screen event is sent only when the rename succeeds, so the screen is not
            // reported under its generic name.
            if (MKAnalytics.get().renameScreen(
                    analyticsScreenRecord,
                    "ThankYouFragment" + orderIdWithoutSharp.toString()
                        .replace("#".toRegex(), "")
                        .replace(" ".toRegex(), "")
                )
            ) {
                MKAnalytics.get().openScreen(analyticsScreenRecord)
            }
            MKAnalytics.get()
                .putData(MKAnalytics.mapOf("CH_PURCHASE_TRANSACTION_ID", orderId.toString()))
                .putData(MKAnalytics.mapOf("CH_PURCHASE_DELIVERY", checkoutState.delivery))
                .putData(MKAnalytics.mapOf("CH_PURCHASE_PAYMENT", checkoutState.payment))
                .putData(MKAnalytics.mapOf("CH_PURCHASE_BONUSES", checkoutState.selectedBonusesAmount))
                .putData(MKAnalytics.mapOf("CH_PURCHASE_FINAL_PRICE", checkoutState.finalPrice))
                .putData(MKAnalytics.mapOf("CH_PURCHASE_DELIVERY_COST", checkoutState.deliveryPrice))

            AnalyticsUtils.getHelper().pushCheckoutDone(requireContext(), orderIdWithoutSharp.toString())

            viewModel.checkIfFirstOrder(requireContext(), orderIdRaw)
        }
        // These run even without arguments, so the payment-done event and the checkout product
        // reset always happen once this method is called.
        AnalyticsUtils.getHelper().pushPaymentDone()
        AnalyticsUtils.getHelper().resetCheckoutProducts()

        // Tells the orders list to refetch so the new order appears there.
        EventBus.postToUi(NewOrdersFragment.Companion.RefreshOrder())
    }

    override fun createFragmentGraph(): ObjectGraph {
        val fragmentsScope = FragmentScope.fragmentScope(this)!!
        return fragmentsScope.resultGraph
    }

    override fun updateTabBarVisibility() {
        AppHelpers.postHideBottomTab()
    }
}
