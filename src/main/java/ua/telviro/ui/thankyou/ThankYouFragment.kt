/*
 * Shows the order thank-you screen. It plays a Lottie animation with a vibration, then fades to a
 * timeline of order, cashback and delivery steps built from the landing data that
 * ThankYouViewModel loads, or leaves at once to the orders list if loading fails. ThankYouFragment
 * owns the view model and handles navigation, analytics and closing. The top-level composables
 * below it draw the screen: OrderConfirmationScreen holds the header, title, orders and a pinned
 * button, OrderCard places each section inside a StepItem, and ad sections are drawn inside the
 * order or delivery step rather than as steps of their own. Server colors all go through
 * parseColor, so a bad color string falls back to black instead of throwing.
 */
package ua.telviro.ui.thankyou

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp
import androidx.core.graphics.toColorInt
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bank.AppHelpers
import dagger.ObjectGraph
import javax.inject.Inject
import kotlin.math.absoluteValue

import ua.telviro.R
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.basket.BasketController
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.thanks.SectionAdBlack
import ua.telviro.data.rest.entities.api2.thanks.SectionAdKastacard
import ua.telviro.data.rest.entities.api2.thanks.SectionCashback
import ua.telviro.data.rest.entities.api2.thanks.SectionDelivery
import ua.telviro.data.rest.entities.api2.thanks.SectionOrder
import ua.telviro.data.rest.entities.api2.thanks.ThanksLanding
import ua.telviro.data.rest.entities.api2.thanks.ThanksOrderSections
import ua.telviro.data.rest.entities.api2.thanks.ThanksOrders
import ua.telviro.facilities.EventBus
import ua.telviro.ui.bnpl.registration.BnplStepsController
import ua.telviro.ui.bnpl.registration.onboarding.BnplOnboardingFragment
import ua.telviro.ui.black.BlackInfoFragment
import ua.telviro.ui.compose.MkImage
import ua.telviro.ui.compose.MkImageFullWidth
import ua.telviro.ui.freebank.FreeBankController
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.main.copmpose.BaseComposeFragment
import ua.telviro.ui.main.copmpose.NortazoTypography
import ua.telviro.ui.orders.compose.fragment.NewOrdersFragment
import ua.telviro.ui.preonbording.PagerIndicator
import ua.telviro.ui.profile.compose.NewProfileFragment
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.DeviceUtils
import ua.telviro.utils.TinyDB

/**
 * Fragment that turns the view model's ThankYouUiState into one of three crossfaded screens and,
 * whichever way it is left, removes itself before choosing the next destination. The view model
 * and its two callbacks are set up in onCreate, so ComposeContent and closeFragment depend on
 * onCreate having run first.
 */
class ThankYouFragment : BaseComposeFragment() {

    /**
     * Starts the bank app or its onboarding when the order card in the success screen is clicked.
     */
    @Inject
    lateinit var freeBankController: FreeBankController

    /**
     * Reloaded in onCreate; in closeFragment, an empty basket is what sends the user on to the
     * profile screen.
     */
    @Inject
    lateinit var basketController: BasketController

    /**
     * Passed only to the view model factory.
     */
    @Inject
    lateinit var mRestApi: CoroutinesRestApi

    /**
     * Read only in trackAnalytics, for the delivery, payment, bonus and price values of the
     * purchase event.
     */
    @Inject
    lateinit var checkoutState: CheckoutState

    /**
     * Opens the BNPL panel when closeFragment decides the onboarding should be shown.
     */
    @Inject
    lateinit var bnplStepsController: BnplStepsController

    /**
     * Removes this fragment in closeFragment and clears the basket tab container before the
     * profile is shown.
     */
    @Inject
    lateinit var navigationController: NavigationFragmentController

    /**
     * Set in onCreate; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ThankYouViewModel

    override fun getFragmentTag(): String = FRAGMENT_TAG

    /**
     * ORDER_ID is the argument key that show writes and that onCreate, analyticsScreenEvent and
     * trackAnalytics read back.
     */
    companion object {
        const val FRAGMENT_TAG = "ThankYouFragment"
        const val ORDER_ID = "orderId"

        /**
         * Does nothing when there is no context or the order id is null or empty, so the fragment
         * never opens without an id. Otherwise it opens in the current tab's container with
         * REMOVE_ALL and the id in its arguments; if MainActivity or its controller cannot be
         * found, the ?. chain skips the call.
         */
        fun show(context: Context?, orderId: String?) {
            if (context == null || orderId.isNullOrEmpty()) return
            MainActivity.getMainActivity(context)?.navigationFragmentController?.apply {
                // The container is read once here and then passed to show on the same controller.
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

    /**
     * Picks one of three screens and crossfades between them over 1000 ms.
     */
    @Composable
    override fun ComposeContent() {
        // Compose observes the StateFlow, so each new ThankYouUiState recomposes this screen.
        val uiState by viewModel.uiState.collectAsState()
        // The composition loads asynchronously; until it is ready, progress stays at 0.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.thank_you))

        // Plays the animation once. With restartOnPlay = false, recompositions do not restart it
        // from zero.
        val progress by animateLottieCompositionAsState(
            composition = composition,
            restartOnPlay = false,
        )

        val context = LocalContext.current

        // The animation has to reach the end before anything else can show. If data arrives at 0.4
        // progress, the screen stays on "Loading" until progress hits 1, then fades to "Success".
        // A failure that comes early is held back in the same way.
        val state =
            when {
                progress < 1f || uiState == ThankYouUiState.Loading -> "Loading"
                uiState is ThankYouUiState.Success -> "Success"
                else -> "Error"
            }

        Crossfade(
            targetState = state, animationSpec = tween(1000)
        ) { targetState ->
            when (targetState) {
                "Loading" -> {
                    // Keyed on Unit, so it runs once each time the Loading content enters
                    // composition, not on every progress frame.
                    LaunchedEffect(key1 = Unit) {
                        performSuccessVibration(context)
                    }
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // Drawn at 70 percent of the screen and driven by the shared progress
                        // value rather than its own clock.
                        LottieAnimation(
                            composition = composition,
                            progress = progress,
                            modifier = Modifier.fillMaxSize(fraction = .7f)
                        )
                    }
                }

                "Success" -> {
                    // Safe while the target is "Success", since that label is only chosen when
                    // uiState is Success.
                    val data = (uiState as ThankYouUiState.Success).data
                    // The order card click goes to the bank flow and the orders-page click opens
                    // BlackInfoFragment; the confirm button ends up calling closeFragment through
                    // onFinish.
                    OrderConfirmationScreen(
                        landing = data,
                        onConfirmClick = { viewModel.onFinish?.invoke() },
                        onOrderCardClick = {
                            freeBankController.launchBankOrOnboarding(
                                context,
                                FreeBankController.FreeBankStartsFromEnum.THANKYOU_PAGE
                            )
                        },
                        onOrdersPageClick = { BlackInfoFragment.show(context) }
                    )
                }

                "Error" -> {
                    // Leaves once the error content has been composed; closeFragment with isError
                    // sends the user to the orders list.
                    LaunchedEffect(key1 = Unit) {
                        closeFragment(isError = true)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Back always closes through closeFragment and returns true, so the default back handling
     * never runs.
     */
    override fun onBackPressed(): Boolean {
        closeFragment()
        return true
    }

    /**
     * The basket reload starts before the view model, so the empty-basket check in closeFragment
     * sees fresh data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        basketController.reload()
        // ViewModelProvider returns the view model that already exists for this fragment if there
        // is one; the factory with the order id from the arguments is used only to create the
        // first instance.
        viewModel = ViewModelProvider(
            this,
            ThankYouViewModelFactory(mRestApi, arguments?.getString(ORDER_ID))
        )[ThankYouViewModel::class.java]

        // Reassigned in every onCreate so the callbacks reach this fragment instance and not one
        // that was destroyed earlier.
        viewModel.onFinish = {
            closeFragment()
        }
        // Both calls need requireContext, so the view model has to invoke this callback while the
        // fragment is attached.
        viewModel.onFirstOrderTracked = {
            AnalyticsUtils.getHelper().pushFirstOrder(requireContext(), it)
            AnalyticsUtils.getHelper().pushAppsflyerFirstOrder(requireContext(), it)
        }

        // Starts loading the landing data that drives uiState.
        viewModel.load()
    }

    /**
     * Called from the confirm button, the back press and the error state. isAdded makes a second
     * call a no-op after the first has removed the fragment. Afterwards: on error, open the orders
     * list; else open BNPL onboarding if shouldShowBnplOnboarding says so; else, with an empty
     * basket, clear the basket tab and show the profile; with a non-empty basket, do nothing
     * beyond the removal.
     */
    fun closeFragment(isError: Boolean = false) {
        if (!isAdded) return
        // The context is taken before removal, so the navigation that follows still has one after
        // the fragment detaches.
        val context = context ?: return
        navigationController.removeFragment(this)
        if (isError) {
            NewOrdersFragment.show(context,false)
        } else {
            if (shouldShowBnplOnboarding(context)) {
                // The flag is saved before the panel opens, so onboarding on this page happens at
                // most once per install, as long as BnplOnboardingFragment.isShowed reads this
                // key.
                TinyDB(context).putBoolean("bnpl_onboarding_info_fragment_showed", true)
                bnplStepsController.getBnplPanel(
                    context,
                    "api/v2/user/bnpl/panel/?go-back=false",
                    exitToProfile = true
                )
            } else {
                if (basketController.isEmpty) {
                    // The basket tab is cleared only on this path, where the user is sent to the
                    // profile.
                    navigationController.clearContainerNewNavigation(TabFragments.BASKET)
                    NewProfileFragment.show(context)
                }
            }
        }
    }

    /**
     * True only when all three hold: the landing loaded, onboarding was not shown before, and the
     * server set thanksPageShowBnplOnboarding. In the Loading or Error state it is false, whatever
     * the flag says.
     */
    private fun shouldShowBnplOnboarding(context: Context): Boolean {
        val state = viewModel.uiState.value
        return state is ThankYouUiState.Success &&
                !BnplOnboardingFragment.isShowed(context) &&
                state.data.thanksPageShowBnplOnboarding
    }

    /**
     * Tracks the purchase only when the screen is opened and an order id key is present; the key's
     * presence is checked, not its value.
     */
    override fun analyticsScreenEvent(analyticsOpenScreen: Boolean) {
        if (analyticsOpenScreen && arguments != null && requireArguments().containsKey(ORDER_ID)) {
            trackAnalytics()
        }
    }

    /**
     * Builds two forms of the order id. For raw "123", orderId is "#123" and the screen is renamed
     * "ThankYouFragment123". For raw "#12 3", orderId stays "#12 3", the screen name drops the '#'
     * and the space to give "ThankYouFragment123", and pushCheckoutDone gets "#12 3" unchanged.
     * With a null id, both builders stay empty and the screen name is just "ThankYouFragment".
     */
    private fun trackAnalytics() {
        val arguments = arguments
        if (arguments != null) {
            val orderIdRaw = arguments.getString(ORDER_ID)
            val orderId = StringBuilder()
            val orderIdWithoutSharp = StringBuilder()

            if (orderIdRaw != null) {
                // Only one '#' is ever added, so an id that already starts with '#' is not
                // doubled.
                if (!orderIdRaw.startsWith("#")) {
                    orderId.append("#")
                }
                orderId.append(orderIdRaw)

                orderIdWithoutSharp.append(orderIdRaw)
            }

            // openScreen fires only when renameScreen reports success.
            if (MKAnalytics.get().renameScreen(
                    analyticsScreenRecord,
                    "ThankYouFragment" + orderIdWithoutSharp.toString()
                        .replace("#".toRegex(), "")
                        .replace(" ".toRegex(), "")
                )
            ) {
                MKAnalytics.get().openScreen(analyticsScreenRecord)
            }
            // Every value here is read from the shared CheckoutState as it is now, so it reflects
            // whatever checkout last wrote there.
            MKAnalytics.get()
                .putData(MKAnalytics.mapOf("CH_PURCHASE_TRANSACTION_ID", orderId.toString()))
                .putData(MKAnalytics.mapOf("CH_PURCHASE_DELIVERY", checkoutState.delivery))
                .putData(MKAnalytics.mapOf("CH_PURCHASE_PAYMENT", checkoutState.payment))
                .putData(MKAnalytics.mapOf("CH_PURCHASE_BONUSES", checkoutState.selectedBonusesAmount))
                .putData(MKAnalytics.mapOf("CH_PURCHASE_FINAL_PRICE", checkoutState.finalPrice))
                .putData(MKAnalytics.mapOf("CH_PURCHASE_DELIVERY_COST", checkoutState.deliveryPrice))

            AnalyticsUtils.getHelper().pushCheckoutDone(requireContext(), orderIdWithoutSharp.toString())

            // The raw id, which may be null, is passed on; first-order detection then goes through
            // onFirstOrderTracked.
            viewModel.checkIfFirstOrder(requireContext(), orderIdRaw)
        }
        // Runs even when there are no arguments: resets checkout products and tells any open
        // orders list to refresh.
        AnalyticsUtils.getHelper().pushPaymentDone()
        AnalyticsUtils.getHelper().resetCheckoutProducts()

        EventBus.postToUi(NewOrdersFragment.Companion.RefreshOrder())
    }

    /**
     * The '!!' throws NullPointerException when FragmentScope has no scope for this fragment.
     */
    override fun createFragmentGraph(): ObjectGraph {
        val fragmentsScope = FragmentScope.fragmentScope(this)!!
        return fragmentsScope.resultGraph
    }

    /**
     * The bottom tab bar is hidden while this screen is shown.
     */
    override fun updateTabBarVisibility() {
        AppHelpers.hideBottomTab()
    }
}

/**
 * One-line text that shrinks itself until it fits. Each layout that overflows cuts the size by 10
 * percent and recomposes, which lays it out again. From 20sp it goes 18, 16.2, 14.58, 13.12, 11.81
 * and then 10.63, where it stops because the size is no longer above 11sp. The size is remembered
 * and only ever gets smaller.
 */
@Composable
fun AutoSizeText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    maxLines: Int = 1
) {
    // Starts from the style's size; only the onTextLayout callback below changes it.
    var shrinkFontSize by remember { mutableStateOf(style.fontSize) }
    val mergedStyle = style.copy(fontSize = shrinkFontSize)

    Text(
        modifier = modifier,
        text = text,
        style = mergedStyle,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        onTextLayout = { textLayoutResult ->
            if (textLayoutResult.hasVisualOverflow) {
                if (shrinkFontSize > 11.sp) {
                    shrinkFontSize *= 0.9f
                }
            }
        }
    )
}


/**
 * Works like AutoSizeText but renders HTML. It parses the string in legacy mode on every
 * recomposition and keeps only foreground colors, through spannedToAnnotatedString.
 */
@Composable
fun AutoSizeTextFromHtml(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    maxLines: Int = 1
) {
    var shrinkFontSize by remember { mutableStateOf(style.fontSize) }
    val htmlText = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    val annotatedString = spannedToAnnotatedString(htmlText)
    val mergedStyle = style.copy(fontSize = shrinkFontSize)

    Text(
        modifier = modifier,
        text = annotatedString,
        style = mergedStyle,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        onTextLayout = { textLayoutResult ->
            if (textLayoutResult.hasVisualOverflow) {
                if (shrinkFontSize > 11.sp) {
                    shrinkFontSize *= 0.9f
                }
            }
        }
    )
}


/**
 * Draws the landing's sections as a vertical timeline. Only order, cashback and delivery sections
 * become steps; ad sections are passed into those steps. A null sections list draws only the top
 * spacer.
 */
@Composable
fun OrderCard(
    landing: ThanksOrderSections,
    onNortazoCardAdClick: () -> Unit = {},
    onBlackAdClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        landing.sections?.forEach { section ->
            // A step ends the timeline when nothing after it is drawn as a step (always true for
            // the last section). Ads are drawn inside the order or delivery step, so they never
            // follow it as a separate step.
            val isLastSections =
                landing.sections.drop(landing.sections.indexOf(section) + 1)
                    .none { it is SectionOrder || it is SectionCashback || it is SectionDelivery }
            // For [Order, AdKastacard, Delivery, AdBlack], Order is the selected first step with
            // the card ad inside it, and Delivery is the last step with the Black ad. The ads
            // themselves fall through to the else branch. indexOf finds the first equal section,
            // so two equal sections are both judged from the first one's position.
            when (section) {
                is SectionOrder -> {
                    // Takes the first card ad anywhere in the list. If there are several order
                    // sections, each one shows that same ad.
                    val nortazoBlock =
                        landing.sections.firstOrNull { it -> it is SectionAdKastacard } as? SectionAdKastacard
                    // The order step is always marked selected and never last, so it always draws
                    // its connecting line down.
                    StepItem(selected = true, isLast = false) {
                        SectionOrderView(section, nortazoBlock, onNortazoCardAdClick)
                    }
                }

                is SectionCashback -> {
                    StepItem(selected = false, isLast = isLastSections) {
                        SectionCashbackView(section)
                    }
                }

                is SectionDelivery -> {
                    StepItem(selected = false, isLast = isLastSections) {
                        SectionDeliveryView(
                            section = section,
                            black = landing.sections.firstOrNull { it -> it is SectionAdBlack } as? SectionAdBlack,
                            onBlackAdClick = onBlackAdClick
                        )
                    }
                }

                else -> {
                    // Nothing to do
                }
            }
        }
    }
}

/**
 * Full-screen layout on a grey background. The list takes all height left over by the confirm
 * button, so the button stays pinned at the bottom while the content scrolls.
 */
@Composable
fun OrderConfirmationScreen(
    landing: ThanksLanding,
    onConfirmClick: () -> Unit = {},
    onOrderCardClick: () -> Unit = {},
    onOrdersPageClick: () -> Unit = {},
) {
    // On tablets the content is limited to 60 percent of the width and centered by the outer Box.
    val isTablet = DeviceUtils.isTablet(LocalContext.current)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.wish_products_count_bg)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(if (isTablet) 0.6f else 1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) makes the list take the height the button leaves; without it the list
            // would push the button off screen.
            LazyColumn(
                modifier = Modifier.weight(1f)
            ) {
                // Хедер
                item {
                    // The hero item is always present; the title and orders items are added only
                    // when their data is non-null.
                    OrderConfirmationHeroItem(landing)
                }

                // Заголовок
                landing.titleHtml?.let { title ->
                    item {
                        OrderConfirmationTitleItem(title, landing)
                    }
                }

                // Список замовлень
                landing.orders?.let { orders ->
                    item {
                        // Gets the card and orders-page callbacks that ThankYouFragment passes to
                        // this screen.
                        OrderConfirmationOrdersItem(orders, onOrderCardClick, onOrdersPageClick)
                    }
                }
            }

            // Нижня кнопка зафіксована
            Button(
                onClick = { onConfirmClick() },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp)
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(0xFFFF5700)
                )
            ) {
                // The Button height is 64dp, but the bottom padding is applied inside it, so the
                // visible button is 48dp tall with a 16dp gap below.
                Text("")
            }
        }
    }
}

/**
 * Preview that renders the screen for each landing given by ThankYouPreviewProvider.
 */
@Preview(showBackground = true)
@Composable
fun OrderConfirmationScreenPreview(
    @PreviewParameter(ThankYouPreviewProvider::class) landing: ThanksLanding
) {
    OrderConfirmationScreen(landing = landing)
}

/**
 * Pager with one rounded card per order. The neighbouring cards peek in at the sides and fade and
 * shrink as they move away from the center.
 */
@Composable
fun OrdersViewPager(
    orders: ThanksOrders,
    onNortazoCardAdClick: () -> Unit = {},
    onBlackAdClick: () -> Unit = {},
) {
    // pageCount is a lambda, so the count is read again from orders.orders; a null list gives zero
    // pages.
    val pagerState = rememberPagerState(pageCount = { orders.orders?.size ?: 0 })

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The indicator and its spacer appear only when there are at least two orders.
        orders.orders?.let { orderList ->
            if (orderList.size > 1) {
                PagerIndicator(orderList.size, pagerState.currentPage)

                Spacer(modifier = Modifier.height(12.dp))
            }

            // With 24dp padding at each side, part of each neighbour stays visible, and dragging a
            // quarter of a page is enough to snap to it.
            HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(start = 24.dp, end = 24.dp),
                pageSpacing = 6.dp,
                verticalAlignment = Alignment.Top,
                flingBehavior = PagerDefaults.flingBehavior(
                    state = pagerState,
                    snapPositionalThreshold = 0.25f
                ),
                key = { page ->
                    // Unique key for each page that doesn't depend on content
                    page
                }
            ) { page ->
                RoundedCard(
                    modifier = Modifier.graphicsLayer {
                        // This is the distance of the page from the settled position. With
                        // currentPage 1, page 2 and an offset fraction of 0.3, it is (1 - 2) + 0.3
                        // = -0.7, which gives a fraction of 0.3, an alpha of 0.65 and a scaleY of
                        // 0.93. The centered page gets 1 and 1; pages a full page or more away
                        // stay at 0.5 and 0.9.
                        val pageOffset =
                            (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction

                        alpha = lerp(
                            start = 0.5f,
                            stop = 1.0f,
                            fraction = 1f - pageOffset.absoluteValue.coerceIn(0f, 1f)
                        )

                        scaleY = lerp(
                            start = 0.9f,
                            stop = 1.0f,
                            fraction = 1f - pageOffset.absoluteValue.coerceIn(0f, 1f)
                        )
                    },
                ) {
                    // Each page receives the whole list along with its index.
                    OrdersViewPagerPage(orderList, page, onNortazoCardAdClick, onBlackAdClick)
                }
            }
        }
    }
}


/**
 * Full-width card with 12dp corners and no elevation; fillMaxWidth is added after the caller's
 * modifier.
 */
@Composable
fun RoundedCard(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        elevation = 0.dp
    ) {
        content()
    }
}

/**
 * Clickable Black ad block whose colors come from the section. The whole padded area responds to
 * clicks, because clickable comes before padding. There is no bottom padding, so the 60dp image
 * sits against the lower edge.
 */
@Composable
fun SectionAdBlackView(
    section: SectionAdBlack,
    onClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .background(
                Color(parseColor(section.sectionColorBg))

                , RoundedCornerShape(4.dp)
            )
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Заголовок секції
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) lets the title take the free width, which keeps the arrow at the right
            // edge.
            Text(
                text = section.textTitle,
                modifier = Modifier.weight(1f),
                color = Color(parseColor(section.textTitleColor)),
                style = NortazoTypography.titleMedium
            )
            Image(
                painter = painterResource(R.drawable.arrow_right_24px),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
        }

        // Підзаголовок (якщо є)
        section.textSubtitle?.let { subtitle ->
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = subtitle,
                color = Color(parseColor(section.textSubtitleColor)),
                style = NortazoTypography.bodySmall
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        // Картинка секції
        MkImageFullWidth(
            section.sectionImgUrl,
            60.dp,
            false,
            ContentScale.FillHeight
        )
    }
}

/**
 * Card ad block laid out like SectionAdBlackView, with a titleSmall subtitle; shown inside the
 * order step.
 */
@Composable
fun SectionAdKastacardView(
    section: SectionAdKastacard,
    onClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .background(
                Color(parseColor(section.sectionColorBg))

                , RoundedCornerShape(4.dp)
            )
            .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Заголовок каста карти
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = section.textTitle,
                modifier = Modifier.weight(1f),
                color = Color(parseColor(section.textTitleColor)),
                style = NortazoTypography.titleMedium
            )
            Image(
                painter = painterResource(R.drawable.arrow_right_24px),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
        }

        // Підзаголовок (якщо є)
        section.textSubtitle?.let { subtitle ->
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = subtitle,
                color = Color(parseColor(section.textSubtitleColor)),
                style = NortazoTypography.titleSmall
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        // Картинка каста картки
        MkImageFullWidth(
            section.sectionImgUrl,
            60.dp,
            false,
            ContentScale.FillHeight
        )
    }
}

/**
 * Cashback row: title, optional icon and date on the left, and the paid amount with its icon
 * pushed to the right by SpaceBetween.
 */
@Composable
fun SectionCashbackView(section: SectionCashback) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Color(parseColor(section.sectionColorBg))
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Заголовок
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    modifier = Modifier,
                    text = section.textTitle,
                    color = Color(parseColor(section.textTitleColor)),
                    style = NortazoTypography.titleMedium
                )
                // The icon and its 4dp gap appear only when a title image URL is present.
                section.textTitleImgUrl?.let { imageUrl ->
                    Spacer(modifier = Modifier.width(4.dp))
                    MkImage(
                        url = imageUrl,
                        width = 30.dp,
                        height = 20.dp
                    )
                }
            }

            Spacer(modifier = Modifier.height(2.dp))

            Text(
                modifier = Modifier,
                text = section.textDate,
                color = Color(parseColor(section.textDateColor)),
                style = NortazoTypography.bodySmall
            )
        }

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // fontWeight overrides whatever weight body1 carries.
            Text(
                text = section.textPricePayed,
                color = Color(parseColor(section.textPricePayedColor)),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.body1
            )

            Spacer(modifier = Modifier.width(4.dp))
            // Drawn for every cashback section, without the null check that the order section's
            // price icon has.
            MkImage(
                url = section.textPricePayedImgUrl,
                width = 20.dp,
                height = 20.dp
            )
        }
    }
}


// Секція доставки
@Composable
fun SectionDeliveryView(
    section: SectionDelivery,
    black: SectionAdBlack? = null,
    onBlackAdClick: () -> Unit = {}
) {
    // Delivery step: title block and date on the left, paid and optional crossed-out price on the
    // right, and the Black ad below when one was passed in.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(parseColor(section.sectionColorBg))),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives the left block all the width the price column does not need.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        modifier = Modifier,
                        text = section.textTitle,
                        color = Color(parseColor(section.textTitleColor)),
                        style = NortazoTypography.titleMedium,
                    )
                    section.textTitleImgUrl?.let { imageUrl ->
                        Spacer(modifier = Modifier.width(4.dp))
                        MkImage(
                            url = imageUrl,
                            width = 30.dp,
                            height = 20.dp
                        )
                    }
                }
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    modifier = Modifier,
                    text = section.textDate,
                    color = Color(parseColor(section.textDateColor)),
                    style = NortazoTypography.bodySmall
                )
            }

            // Ціна і зачеркнута ціна
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End,
            ) {
                Text(
                    text = section.textPricePayed,
                    color = Color(parseColor(section.textPricePayedColor)),
                    style = NortazoTypography
                        .titleSmall
                        .copy(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                )
                // A crossed-out price appears only when the section has one, struck through and
                // 4dp below the paid price.
                section.textPriceCrossed?.let { crossedPrice ->
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = crossedPrice,
                        color = Color(parseColor(section.textPriceCrossedColor)),
                        style = NortazoTypography.titleSmall
                            .copy(
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium
                            ),
                        textDecoration = TextDecoration.LineThrough
                    )
                }
            }
        }

        // This 12dp gap is there whether or not a Black ad follows.
        Spacer(modifier = Modifier.height(12.dp))

        black?.let { SectionAdBlackView(it, onBlackAdClick) }
    }
}

/**
 * Order step: title, order code, optional savings pill, up to three item thumbnails with a "+N"
 * counter, the price on the right, and the card ad at the bottom when one is passed.
 */
@Composable
fun SectionOrderView(
    section: SectionOrder,
    kastacard: SectionAdKastacard? = null,
    onClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(parseColor(section.sectionColorBg))),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The inner column repeats the outer background, so the card ad below keeps its own
        // background while the order part keeps the section's.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(parseColor(section.sectionColorBg))),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        modifier = Modifier,
                        text = section.textTitle,
                        color = Color(parseColor(section.textTitleColor)),
                        style = NortazoTypography.titleMedium
                    )

                    Spacer(modifier = Modifier.size(4.dp))

                    Text(
                        text = section.textOrderCode,
                        color = Color(parseColor(section.textOrderCodeColor)),
                        style = NortazoTypography.titleSmall
                    )
                }

                // The savings pill appears only when there is savings text; RoundedCornerShape(50)
                // makes its ends fully round.
                section.textSavings?.let { savings ->
                    Box(
                        modifier = Modifier
                            .background(
                                Color(parseColor(section.textSavingsColorBg)),
                                RoundedCornerShape(50)
                            )
                            .padding(horizontal = 10.dp, vertical = 4.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = savings,
                            color = Color(parseColor(section.textSavingsColor)),
                            style = NortazoTypography.labelSmall
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // The thumbnails and the price share one Box, so the right-aligned price column is
            // drawn over the same row as the images.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.CenterStart
            ) {
                // Зображення товарів в ряд
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // At most three thumbnails, each followed by a 4dp gap.
                    val orderImages = section.orderItemsImgUrls.take(3)
                    orderImages.forEach { imageUrl ->
                        MkImage(
                            containerModifier = Modifier
                                .clip(RoundedCornerShape(4.dp)),
                            width = 32.dp,
                            height = 48.dp,
                            url = imageUrl,
                            crossfade = true,
                            contentScale = ContentScale.Crop,
                        )
                        Spacer(modifier = Modifier.size(4.dp))
                    }

                    // Лічильник решти товарів
                    if (section.orderItemsTotalCount > 3) {
                        Box(
                            modifier = Modifier
                                .height(48.dp)
                                .width(32.dp)
                                .clip(RoundedCornerShape(4.dp))
                                .background(colorResource(R.color.wish_products_count_bg)),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = "+${section.orderItemsTotalCount - 3}",
                                color = colorResource(R.color.status_date_color),
                                style = NortazoTypography.titleMedium
                            )
                        }
                    }
                }

                // Ціна
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.End,
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text(
                            modifier = Modifier,
                            text = section.textPricePayed,
                            color = Color(parseColor(section.textPricePayedColor)),
                            style = NortazoTypography.titleMedium
                        )
                        // The icon next to the paid price appears only when its URL is present.
                        section.textPricePayedImgUrl?.let { imageUrl ->
                            Spacer(modifier = Modifier.size(4.dp))
                            MkImage(
                                url = imageUrl,
                                width = 20.dp,
                                height = 20.dp,
                            )
                        }
                    }
                    section.textPriceCrossed?.let { crossedPrice ->
                        Spacer(modifier = Modifier.size(2.dp))
                        Text(
                            text = crossedPrice,
                            color = Color(parseColor(section.textPriceCrossedColor)),
                            style = NortazoTypography.titleMedium,
                            textDecoration = TextDecoration.LineThrough
                        )
                    }
                }
            }
        }

        // Clicks on the card ad go to the onClick given to this view.
        kastacard?.let {
            Spacer(modifier = Modifier.height(4.dp))
            SectionAdKastacardView(it, onClick)
        }
    }
}

/**
 * One timeline step: a 12dp rail with a dot and connecting lines, then the content.
 * IntrinsicSize.Max makes the row as tall as its tallest child, so fillMaxHeight on the rail
 * stretches the line to the content's height.
 */
@Composable
fun StepItem(
    selected: Boolean = false,
    isLast: Boolean = false,
    content: @Composable () -> Unit
) {
    val lineColor = colorResource(R.color.return_line_next_color)
    val circleColor = colorResource(R.color.wish_products_count_bg)
    // Only the selected step gets the orange dot; the others use the line color.
    val lineCircleColor =
        if (selected) colorResource(R.color.nortazo_card_orange_color) else colorResource(R.color.return_line_next_color)
    Row(
        modifier = Modifier.height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .width(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The short segment above the dot is transparent for the selected step, so the first
            // step has no line above it.
            Box(
                modifier = Modifier
                    .width(2.dp)
                    .height(4.dp)
                    .defaultMinSize(minWidth = 12.dp)
                    .background(
                        if (selected) {
                            Color.Transparent
                        } else {
                            lineColor
                        }
                    )
            )
            // The 12dp rail limits the width, so after 10dp of vertical padding the drawing area
            // is about 12 by 12 dp. The dot's radius is half the smaller side and is drawn over a
            // square in the background color.
            Canvas(
                modifier = Modifier
                    .size(32.dp)
                    .padding(vertical = 10.dp)
                    .background(circleColor),
                onDraw = {
                    drawCircle(
                        color = lineCircleColor,
                        radius = size.minDimension / 2
                    )
                }

            )
            // The last step has no line below its dot, which ends the timeline.
            if (!isLast) {
                Box(
                    modifier = Modifier
                        .width(2.dp)
                        .fillMaxHeight()
                        .background(lineColor)
                )
            }
        }

        Spacer(modifier = Modifier.width(12.dp))

        Box(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 8.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            content()
        }
    }

    // This spacer is emitted outside the Row, so it lands in the parent column below the last
    // step.
    if (isLast) {
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Row with an optional 40dp image and an HTML title of up to two lines that shrinks to fit. With
 * both values null it is an empty padded row.
 */
@Composable
fun TitleSectionFromHTML(
    title: String?,
    image: String? = null
) {
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        image?.let { imageUrl ->
            MkImage(
                url = imageUrl,
                width = 40.dp,
                height = 40.dp,
            )
        }
        title?.let { title ->
            AutoSizeTextFromHtml(
                title,
                NortazoTypography.headlineLarge,
                modifier = Modifier.padding(start = 12.dp, bottom = 12.dp),
                maxLines = 2,
            )
        }
    }
}

/**
 * Turns a color string into an ARGB int. A null value, or a string that toColorInt cannot parse
 * such as "abc", gives opaque black. Every server color on this screen goes through it, so one bad
 * value never throws during composition.
 */
private fun parseColor(colorString: String?): Int {
    return try {
        colorString?.toColorInt() ?: Color.Black.toArgb()
    } catch (e: Exception) {
        Color.Black.toArgb()
    }
}

/**
 * Plays a one-time haptic pattern and ignores any failure, so a missing vibrator or permission
 * does nothing.
 */
internal fun performSuccessVibration(context: Context) {
    try {
        // From API 31 the default vibrator comes from VibratorManager; older versions use the
        // vibrator service directly.
        val vibrator: Vibrator? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val manager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
            manager?.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }
        if (vibrator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Timings alternate between off and on, starting with off: wait 450 ms and buzz
                // 30, wait 900 and buzz 60, wait 900 and buzz 120, about 2.5 s in all. A repeat
                // index of -1 plays the pattern once.
                val effect = VibrationEffect.createWaveform(
                    longArrayOf(450, 30, 900, 60, 900, 120),
                    -1
                )
                vibrator.vibrate(effect)
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(
                    longArrayOf(450, 30, 900, 60, 900, 120),
                    -1
                )
            }
        }
    } catch (_: Exception) {
    }
}

/**
 * Copies the plain text of a Spanned and keeps only its foreground color spans as SpanStyle
 * ranges; other spans, such as bold, are dropped. For "<font color='#FF0000'>A</font>B" the result
 * is "AB" with red on the range 0 to 1.
 */
fun spannedToAnnotatedString(spanned: Spanned): AnnotatedString {
    val builder = AnnotatedString.Builder(spanned.toString())

    // Проходимося по всіх стилях (spans)
    spanned.getSpans(0, spanned.length, Any::class.java).forEach { span ->
        val start = spanned.getSpanStart(span)
        val end = spanned.getSpanEnd(span)

        when (span) {
            // Колір тексту
            is ForegroundColorSpan -> {
                builder.addStyle(
                    SpanStyle(color = Color(span.foregroundColor)),
                    start,
                    end
                )
            }
        }
    }

    // Style ranges use the same offsets as the source, which is valid because the text is copied
    // unchanged.
    return builder.toAnnotatedString()
}
