/*
 * Renders the checkout payment-method section in one of two layouts, chosen by what the provided
 * CheckoutState reports: a single card-or-cash panel, or a two-tab pager with a card page and a
 * buy-now-pay-later page. PaymentTypesViewFull installs the CheckoutState and card balance as
 * composition locals, and every nested view reads checkout data from that local rather than from
 * parameters. Each view caches its CheckoutState queries with remember keyed on an updateKey, so
 * callers must change that key to make the UI re-read the state. Page changes and BNPL schedule
 * picks flow back into CheckoutState through onPaymentPageSelected, selectedBnplCode and
 * checkoutProceedData.
 */
package ua.telviro.ui.checkout.payment

import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Divider
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ua.telviro.R
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.checkuot.PaymentSet
import ua.telviro.data.rest.entities.api2.Payment
import ua.telviro.data.rest.entities.api2.checkout.BnplPaymentTabAction
import ua.telviro.data.rest.entities.api2.checkout.BnplPaymentTabButton
import ua.telviro.data.rest.entities.api2.checkout.black_hint.CheckoutHint
import ua.telviro.data.rest.entities.api2.checkout.black_hint.QuoteHints2
import ua.telviro.data.rest.entities.api2.checkout.bnpl.BnplPaymentHint
import ua.telviro.data.rest.entities.api2.checkout.bnpl.BnplTypeUiOption
import ua.telviro.data.rest.entities.api2.freebank.card.balance.NortazoCardBalance
import ua.telviro.ui.checkout.payment.preview.CheckoutPaymentsPreviewProvider

/**
 * Reading this local outside a provider that supplies it throws, so every view below must run
 * inside PaymentTypesViewFull or an equivalent provider such as the preview.
 */
val LocalCheckoutStateManager = compositionLocalOf<CheckoutState> {
    error("No LocalCheckoutStateManager provided")
}

/**
 * Defaults to null, so views composed without a provided balance see no balance instead of
 * failing.
 */
val LocalNortazoCardBalance = compositionLocalOf<NortazoCardBalance?> { null }

/**
 * Page indexes used by the pager; they must match the order of the tab titles built in
 * PaymentTypesViewPager.
 */
const val CARD_PAGE: Int = 0
const val BNPL_PAGE: Int = 1

private const val DEBOUNCE_DELAY_MS = 500L // Debounce delay in milliseconds

/**
 * BNPL tab content. Every value read from CheckoutState is cached until updateKey changes, so a
 * new key is the only way this view picks up fresh state.
 */
@Composable
private fun PaymentByBNPLView(
    onPaymentMethod: (paymentSet: PaymentSet) -> Unit,
    onGetBnpl: () -> Unit,
    onGetNortazoCard: () -> Unit,
    updateKey: Long = 0L,
) {
    val checkoutState = LocalCheckoutStateManager.current

    // Not rendered in this view; it only decides whether a spacer follows the tab hint.
    val bnplPaymentHint: BnplPaymentHint? = remember(updateKey) {
        checkoutState.getBnplPaymentHint()
    }
    val showOpenNortazoCardButton: Boolean = remember(updateKey) {
        checkoutState.isShowOpenNortazoCardButton()
    }

    val bnplPaymentTabCanOrder = remember(updateKey) {
        checkoutState.bnplPaymentTabCanOrder()
    }

    val bnplPaymentTabHint: CheckoutHint? = remember(updateKey) {
        checkoutState.bnplPaymentTabHint()
    }

    val bnplPaymentTabButton: BnplPaymentTabButton? = remember(updateKey) {
        checkoutState.bnplPaymentTabButton()
    }

    val bnplUIOptions: List<BnplTypeUiOption> = remember(updateKey) {
        // A null option list becomes empty, which hides the schedule selector.
        checkoutState.bnplPaymentTabUiOptions()?.toList().orEmpty()
    }

    val scope = rememberCoroutineScope()

    // Debounce job
    val debounceJob = remember { mutableStateOf<Job?>(null) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (bnplUIOptions.isNotEmpty()) {
            // Keyed on scope and checkoutState so the same lambda survives recompositions; it
            // reaches the job through the remembered state holder, so it always sees the latest
            // one.
            val onSelectionChanged: (selectedValue: String?) -> Unit = remember(
                scope,
                checkoutState
            ) {
                { selectedValue: String? ->
                    debounceJob.value?.cancel()
                    // Each selection cancels the pending one and restarts the wait. Example: picks
                    // at 0 ms and 300 ms leave only the second, applied at about 800 ms, so
                    // checkoutProceedData runs once instead of twice.
                    debounceJob.value = scope.launch {
                        delay(DEBOUNCE_DELAY_MS)
                        // The code is stored before checkoutProceedData runs, so that call works
                        // with the newly chosen schedule.
                        checkoutState.selectedBnplCode = selectedValue
                        checkoutState.checkoutProceedData()
                    }
                }
            }
            BnplScheduleSelectorView(
                uiOptions = bnplUIOptions,
                onPaymentsCountChanged = onSelectionChanged
            )
        }
        // When ordering is allowed the expandable list shows; otherwise the action button further
        // down may show instead, so the two never appear together.
        if (bnplPaymentTabCanOrder) {
            val expandable = true
            PaymentMethodsExpandableList(expandable, onPaymentMethod, updateKey)
        }

        if (showOpenNortazoCardButton) {
            val text = stringResource(id = R.string.get_nortazo_card)
            GetNortazoCardButtonView(
                text,
                onGetNortazoCard,
            )
        }

        if (bnplPaymentTabHint != null) {
            PaymentHintView(bnplPaymentTabHint)
            if (bnplPaymentHint != null) {
                Spacer(Modifier.height(8.dp).fillMaxWidth())
            }
        }

        // GET_LIMIT wires the button to onGetBnpl, while GO_TO_ACC passes only the text, so that
        // button gets no callback from this view.
        if (!bnplPaymentTabCanOrder && bnplPaymentTabButton != null) {
            when (bnplPaymentTabButton.bnplPaymentTabAction) {
                BnplPaymentTabAction.GET_LIMIT -> {
                    GetBnplButtonView(bnplPaymentTabButton.text, onGetBnpl)
                }

                BnplPaymentTabAction.GO_TO_ACC -> {
                    OpenMyBnplButtonView(bnplPaymentTabButton.text)
                }
            }
        }
    }
}

/**
 * Card or cash content, used both as the pager's first page and as the whole section when the BNPL
 * tab is hidden; in the latter case state is null and is only handed on to BnplInfoView.
 */
@Composable
private fun PaymentByCardOrCashView(
    onPaymentMethod: (paymentSet: PaymentSet) -> Unit,
    onGetNortazoCard: () -> Unit,
    state: PagerState? = null,
    updateKey: Long = 0L,
) {
    val checkoutState = LocalCheckoutStateManager.current
    val quoteHint: QuoteHints2? = remember(updateKey) {
        checkoutState.getQuoteHints2()
    }
    val bnplPaymentHint: BnplPaymentHint? = remember(updateKey) {
        checkoutState.getBnplPaymentHint()
    }
    val showOpenNortazoCardButton = remember(updateKey) {
        checkoutState.isShowOpenNortazoCardButton()
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(
            Modifier
                .height(8.dp)
                .fillMaxWidth()
                .background(colorResource(id = R.color.white))
        )

        // The list is always non-expandable here, unlike on the BNPL page.
        val expandable = false
        PaymentMethodsExpandableList(expandable, onPaymentMethod, updateKey)

        if (showOpenNortazoCardButton) {
            val text = stringResource(id = R.string.get_nortazo_card)
            GetNortazoCardButtonView(
                text,
                onGetNortazoCard,
            )
        }

        // The hint comes from the quote hints; the spacer below is added only when a BNPL info
        // block will follow it.
        val paymentHint = quoteHint?.paymentHint
        if (paymentHint != null) {
            PaymentHintView(paymentHint)

            if (bnplPaymentHint != null) {
                Spacer(Modifier.height(8.dp).fillMaxWidth())
            }
        }

        if (bnplPaymentHint != null) {
            BnplInfoView(bnplPaymentHint, state)
        }
    }
}

/**
 * Public entry point: provides checkoutState and balance to all nested views, then picks pager or
 * single panel. showBnplTab is cached per updateKey, so switching layouts also needs a new key.
 */
@Composable
fun PaymentTypesViewFull(
    checkoutState: CheckoutState,
    updateKey: Long = 0L,
    balance: NortazoCardBalance? = null,
    onPaymentMethod: (paymentSet: PaymentSet) -> Unit,
    onGetBnpl: () -> Unit,
    onGetNortazoCard: () -> Unit,
) {
    val showBnplTab = remember(updateKey) {
        checkoutState.bnplPaymentTabShow()
    }
    CompositionLocalProvider(
        LocalCheckoutStateManager provides checkoutState,
        LocalNortazoCardBalance provides balance,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (showBnplTab) {
                PaymentTypesViewPager(onPaymentMethod, onGetBnpl, onGetNortazoCard, updateKey)
            } else {
                PaymentByCardOrCashView(onPaymentMethod, onGetNortazoCard, updateKey = updateKey)
            }
        }
    }
}

@Composable
fun PaymentTypesViewPager(
    onPaymentMethod: (paymentSet: PaymentSet) -> Unit,
    onGetBnpl: () -> Unit,
    onGetNortazoCard: () -> Unit,
    updateKey: Long = 0L,
) {
    val checkoutManager = LocalCheckoutStateManager.current
    val coroutineScope = rememberCoroutineScope()

    val tabs = listOf(
        stringResource(id = R.string.payment_type_full),
        stringResource(id = R.string.payment_type_bnpl),
    )

    // Determine initial page based on payment method
    val initialPage = when (checkoutManager.payment) {
        // Only used on first composition, since rememberPagerState keeps its page afterwards.
        Payment.PaymentMethod.BNPL -> BNPL_PAGE
        else -> CARD_PAGE // Default to first page
    }

    // pageCount comes from tabs.size, two here, matching CARD_PAGE and BNPL_PAGE.
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { tabs.size }
    )

    // Update the appropriate updateKey for the active page
    val cardUpdateKey = remember { mutableStateOf(updateKey) }
    val bnplUpdateKey = remember { mutableStateOf(updateKey) }

    // Only the page current when updateKey changes gets the new key, so the hidden page keeps its
    // cached data. Example: on the card page with both keys at 5, an update to 6 sets
    // cardUpdateKey to 6 while bnplUpdateKey stays 5 until an update arrives with the BNPL tab
    // current.
    LaunchedEffect(updateKey) {
        when (pagerState.currentPage) {
            CARD_PAGE -> cardUpdateKey.value = updateKey
            else -> bnplUpdateKey.value = updateKey
        }
    }
    // Runs on every composition of the pager; it guards its own effects so analytics and page
    // callbacks are not repeated.
    updatePaymentMethodBasedOnPage(pagerState, checkoutManager)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.white)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PaymentViewPagerTabs(pagerState, tabs, coroutineScope)

        Divider(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth(),
            color = colorResource(id = R.color.pager_divider_color),
        )

        val flingBehaviour = PagerDefaults.flingBehavior(
            state = pagerState,
            snapAnimationSpec = tween(durationMillis = 300)
        )

        val density = LocalDensity.current

        // Last measured page heights in pixels, 0 until the page has been measured.
        var cardPageHeightPx by remember { mutableStateOf(0) }
        var bnplPageHeightPx by remember { mutableStateOf(0) }

        val currentPageHeightDp = with(density) {
            (if (pagerState.currentPage == CARD_PAGE) cardPageHeightPx else bnplPageHeightPx).toDp()
        }

        // Height is pinned to the current page so the pager grows or shrinks with it; while the
        // value is 0 no height is set and the pager sizes itself. clipToBounds hides a taller
        // page's overflow during a swipe.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .then(if (currentPageHeightDp > 0.dp) Modifier.height(currentPageHeightDp) else Modifier)
                .clipToBounds(),
            verticalAlignment = Alignment.Top,
            flingBehavior = flingBehaviour
        ) { page ->
            when (page) {
                CARD_PAGE -> {
                    // Unbounded wrapContentHeight lets the page measure at its natural height even
                    // past the pinned pager height, so onSizeChanged records the full height.
                    // Example: pager pinned to 300 px with a 450 px BNPL page records 450, and
                    // switching to it resizes the pager to 450.
                    Box(
                        modifier = Modifier
                            .wrapContentHeight(unbounded = true)
                            .onSizeChanged { cardPageHeightPx = it.height }
                    ) {
                        PaymentByCardOrCashView(
                            onPaymentMethod,
                            onGetNortazoCard,
                            pagerState,
                            cardUpdateKey.value
                        )
                    }
                }

                else -> {
                    Box(
                        modifier = Modifier
                            .wrapContentHeight(unbounded = true)
                            .onSizeChanged { bnplPageHeightPx = it.height }
                    ) {
                        PaymentByBNPLView(
                            onPaymentMethod,
                            onGetBnpl,
                            onGetNortazoCard,
                            bnplUpdateKey.value
                        )
                    }
                }
            }
        }
    }
}

/**
 * Tab strip kept in step with the pager: selected tab, indicator and text style all follow
 * pagerState.currentPage.
 */
@Composable
fun PaymentViewPagerTabs(
    pagerState: PagerState,
    tabs: List<String>,
    coroutineScope: CoroutineScope,
) {
    // The indicator indexes tabPositions by currentPage, so tabs must have at least as many
    // entries as the pager has pages.
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = Modifier.fillMaxWidth(),
        indicator = { tabPositions ->
            Box(
                modifier = Modifier
                    .tabIndicatorOffset(tabPositions[pagerState.currentPage])
                    .height(2.dp)
                    .background(colorResource(id = R.color.view_pager_tab_line_color))
            )
        }
    ) {
        tabs.forEachIndexed { index, title ->
            val isSelected = pagerState.currentPage == index
            Tab(
                selected = isSelected,
                onClick = {
                    coroutineScope.launch {
                        // Launched in the caller's scope because animateScrollToPage suspends and
                        // onClick cannot.
                        pagerState.animateScrollToPage(index)
                    }
                },
                modifier = Modifier.background(colorResource(id = R.color.white)),
                text = {
                    val selected = pagerState.currentPage == index
                    Text(
                        text = title,
                        color = if (selected) colorResource(id = R.color.text_dark_color) else colorResource(
                            id = R.color.text_gray_color
                        ),
                        fontSize = 14.sp,
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                        modifier = Modifier,
                    )
                },
            )
        }
    }
}

/**
 * Supplies only the checkout state; the card balance local falls back to null and updateKey uses
 * its default.
 */
@Preview
@Composable
fun PreviewTabLayoutWithPager(
    @PreviewParameter(CheckoutPaymentsPreviewProvider::class) checkoutState: CheckoutState,
) {
    CompositionLocalProvider(
        LocalCheckoutStateManager provides checkoutState,
    ) {
        PaymentTypesViewPager(
            onPaymentMethod = {},
            onGetBnpl = {},
            onGetNortazoCard = {},
        )
    }
}

/**
 * Pushes the BNPL analytics event at most once per remembered lifetime and reports each page to
 * CheckoutState.
 */
@Composable
private fun updatePaymentMethodBasedOnPage(
    pagerState: PagerState,
    checkoutState: CheckoutState
) {
    var isInitialized by remember { mutableStateOf(false) }
    // Catches a pager that opens already on the BNPL page, pushing the event during composition
    // before the flow below starts collecting.
    if (!isInitialized && pagerState.currentPage == 1) {
        // push analytics event
        MKAnalytics.get().pushEvent(EventType.BNPL_INSTALLMENTS_OPTION_SELECT)
        isInitialized = true
    }
    // snapshotFlow emits the current page when collection starts and again on each change, so
    // onPaymentPageSelected also runs for the starting page. The effect restarts only if a
    // different PagerState is passed.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect { page ->
                if (page == BNPL_PAGE && !isInitialized) {
                    MKAnalytics.get().pushEvent(EventType.BNPL_INSTALLMENTS_OPTION_SELECT)
                    isInitialized = true
                }
                // Called for every emitted page, card page included, after the one-time analytics
                // check.
                checkoutState.onPaymentPageSelected(page)
            }
    }
}
