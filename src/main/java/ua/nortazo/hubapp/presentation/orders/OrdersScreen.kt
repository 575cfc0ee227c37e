/*
 * Draws the orders screen: a close bar, connectivity and retry banners, and a pull-to-refresh list
 * of order cards that pages further as it scrolls, all driven by OrdersViewModel's uiState. Device
 * connectivity comes from a HubConnectivityObserver taken from Koin's global context. That online
 * flag is combined with the view model's failure fields to choose which blocking dialog, banner or
 * empty state appears. The buttons in dialogs and banners call back into the view model
 * (dismissError, refresh, loadMore, clearSuccessMessage), and snackbars are cleared only after
 * they finish showing. Smaller private composables supply the banners, empty states, balance rows,
 * header and search field.
 */
package ua.nortazo.hubapp.presentation.orders

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import org.koin.core.context.GlobalContext

import ua.nortazo.hubapp.R
import ua.nortazo.hubapp.data.network.HubConnectivityObserver
import ua.nortazo.hubapp.domain.model.Order
import ua.nortazo.hubapp.domain.model.OrderStatus
import ua.nortazo.hubapp.domain.model.UserInfo
import ua.nortazo.hubapp.presentation.components.HubSnackbarHost
import ua.nortazo.hubapp.presentation.orders.components.OrderCard
import ua.nortazo.hubapp.presentation.theme.BackgroundGray
import ua.nortazo.hubapp.presentation.theme.OnSurfaceVariant
import ua.nortazo.hubapp.presentation.theme.OrangePrimary
import ua.nortazo.hubapp.presentation.theme.SurfaceVariant
import ua.nortazo.hubapp.presentation.theme.TextMuted
import ua.nortazo.hubapp.presentation.theme.TextSecondary
import ua.nortazo.hubapp.presentation.theme.TextTertiary
import ua.nortazo.hubapp.presentation.util.rememberHubHaptic

/**
 * Shared horizontal inset used by the close bar and the header content.
 */
private val ScreenPadding = 16.dp

/**
 * Three Order values built with positional arguments, so the argument order must match Order's
 * constructor exactly; ids "1" to "3" stay unique, as a keyed list would require.
 */
private val sampleOrders = listOf(
    Order(
        "1",
        "M2A3XNF",
        1547.0,
        OrderStatus.CREATED,
        "Очікує підтвердження",
        null,
        1,
        "Олена К.",
        30,
        null,
        "25.02.2026 19:15"
    ),
    Order(
        "2",
        "M2A3XNB",
        890.0,
        OrderStatus.CONFIRMED_BY_SUPPLIER,
        "Підтверджено",
        null,
        1,
        "Олена К.",
        30,
        null,
        "4 год. тому"
    ),
    Order(
        "3",
        "M2A3XNC",
        340.0,
        OrderStatus.CREATED,
        "Очікує підтвердження",
        null,
        1,
        "Олена К.",
        30,
        null,
        "Вчора"
    )
)

/**
 * Screen entry point. Navigation is left to the caller: tapping a card passes the order id to
 * onOrderClick, and the close button calls onClose after a haptic tick. The view model defaults to
 * one built by OrdersViewModelFactory and scoped to the current ViewModelStoreOwner, so a caller
 * or test may pass its own instance.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrdersScreen(
    onOrderClick: (String) -> Unit,
    onCancelOrder: (String) -> Unit,
    onClose: () -> Unit,
    viewModel: OrdersViewModel = viewModel(factory = OrdersViewModelFactory())
) {
    // Lifecycle-aware collection, so uiState updates are not collected while the screen is below
    // the STARTED state.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Remembered so the snackbar queue and the one currently showing survive recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    val hubHaptic = rememberHubHaptic()

    // A user-info 401 dialog with an empty onDismissRequest, so a tap outside or the back button
    // does not close it; only the button, which calls dismissError, can clear it.
    if (state.userInfoUnauthorizedRetry) {
        AlertDialog(
            onDismissRequest = { },
            confirmButton = {
                Button(
                    onClick = { hubHaptic(); viewModel.dismissError() },
                    colors = ButtonDefaults.buttonColors(containerColor = OrangePrimary)
                ) { Text(stringResource(R.string.hub_retry)) }
            },
            title = { Text(stringResource(R.string.hub_retry_title)) },
            text = { Text(stringResource(R.string.hub_retry_message)) }
        )
    }
    // A generic user-info error dialog. It is not tied to userInfoUnauthorizedRetry and can stack
    // on top of that dialog if both flags are set.
    if (state.userInfoError) {
        AlertDialog(
            onDismissRequest = { },
            confirmButton = {
                Button(
                    onClick = { hubHaptic(); viewModel.dismissError() },
                    colors = ButtonDefaults.buttonColors(containerColor = OrangePrimary)
                ) { Text(stringResource(R.string.common_ok)) }
            },
            title = { Text(stringResource(R.string.error_title)) },
            text = { Text(stringResource(R.string.user_info_error)) }
        )
    }

    // Resolved once per composition through Koin's global context rather than injected, so a Koin
    // graph holding a HubConnectivityObserver must be started before this screen composes.
    val hubOnline = remember { GlobalContext.get().get<HubConnectivityObserver>() }
    // The flow's current value is the starting state, so the first frame already shows the right
    // banner instead of flashing a default.
    val online by hubOnline.isOnline.collectAsStateWithLifecycle(
        initialValue = hubOnline.isOnline.value
    )

    // Whether the user closed the offline banner (no network / offline retry)
    var offlineUnauthorizedRetry by rememberSaveable { mutableStateOf(false) }
    // The same idea as offlineUnauthorizedRetry, but for the OFFLINE_RETRY refresh banner shown
    // while the device reports online. Both use rememberSaveable, so dismissals survive rotation.
    var offlineOverlaidDismiss by rememberSaveable { mutableStateOf(false) }
    // When connectivity returns, the dismissal is cleared, so the next loss of network shows the
    // offline banner again.
    LaunchedEffect(online) {
        if (online) offlineUnauthorizedRetry = false
    }
    // When the refresh banner leaves OFFLINE_RETRY, its dismissal is cleared, so a later
    // OFFLINE_RETRY is shown again.
    LaunchedEffect(state.refreshBanner) {
        if (state.refreshBanner != OrdersRefreshBanner.OFFLINE_RETRY) offlineOverlaidDismiss = false
    }
    // Marks that a load was seen in progress. It uses plain remember, so it resets on
    // configuration change.
    var startSearchBanner by remember { mutableStateOf(false) }
    // Both first loads and pull-to-refresh count as loading for the banner reset below.
    val loading = state.isLoading || state.isRefreshing
    // Tracks load transitions. When loading starts, the flag is set. On the first run after
    // loading ends, both banner dismissals are cleared, so banners hidden by the user reappear
    // after every completed load. Runs keyed only on the other keys change nothing unless a load
    // was seen.
    LaunchedEffect(loading, online, state.refreshBanner, state.loadFailureDialog) {
        if (loading) {
            startSearchBanner = true
        } else if (startSearchBanner) {
            startSearchBanner = false
            offlineUnauthorizedRetry = false
            offlineOverlaidDismiss = false
        }
    }
    // An empty list after at least one load, with a server-unavailable failure. Requiring
    // hasListLoadedOnce keeps these dialogs away before the first result.
    val problemEmpty = state.orders.isEmpty() &&
        state.loadFailureDialog == OrdersLoadFailureDialog.SERVER_UNAVAILABLE &&
        state.hasListLoadedOnce
    // Server-unavailable failures show the server dialog only while online.
    val showOffline = online && problemEmpty
    // The offline dialog covers an explicit OFFLINE_NO_CACHE failure, and also a
    // SERVER_UNAVAILABLE failure while offline. Because online picks one of the two, showOffline
    // and this flag are never both true.
    val showOfflineNoCache = state.orders.isEmpty() && state.hasListLoadedOnce && (
        state.loadFailureDialog == OrdersLoadFailureDialog.OFFLINE_NO_CACHE ||
            (!online && problemEmpty)
    )
    // The 401 dialog is shown only when there is nothing cached to display. With orders present,
    // the UNAUTHORIZED_RETRY refresh banner is used instead.
    val show401 = state.orders.isEmpty() &&
        state.loadFailureDialog == OrdersLoadFailureDialog.UNAUTHORIZED_RETRY &&
        state.hasListLoadedOnce

    // Unlike the user-info dialogs, this one can be dismissed by tapping outside. Retry calls
    // dismissError first and then refresh.
    if (show401) {
        AlertDialog(
            onDismissRequest = viewModel::dismissError,
            confirmButton = {
                Button(
                    onClick = { hubHaptic(); viewModel.dismissError(); viewModel.refresh() },
                    colors = ButtonDefaults.buttonColors(containerColor = OrangePrimary)
                ) { Text(stringResource(R.string.hub_retry)) }
            },
            dismissButton = {
                TextButton(onClick = { hubHaptic(); viewModel.dismissError() }) { Text(stringResource(R.string.common_ok)) }
            },
            title = { Text(stringResource(R.string.hub_retry_title)) },
            text = { Text(stringResource(R.string.hub_retry_message)) }
        )
    }
    // Same two-button layout as the 401 dialog, titled as server unavailable.
    if (showOffline) {
        AlertDialog(
            onDismissRequest = viewModel::dismissError,
            confirmButton = {
                Button(
                    onClick = { hubHaptic(); viewModel.dismissError(); viewModel.refresh() },
                    colors = ButtonDefaults.buttonColors(containerColor = OrangePrimary)
                ) { Text(stringResource(R.string.hub_retry)) }
            },
            dismissButton = {
                TextButton(onClick = { hubHaptic(); viewModel.dismissError() }) { Text(stringResource(R.string.common_ok)) }
            },
            title = { Text(stringResource(R.string.server_unavailable)) },
            text = { Text(stringResource(R.string.server_unavailable_message)) }
        )
    }
    // A single OK button only, since a retry while offline has nothing to reach.
    if (showOfflineNoCache) {
        AlertDialog(
            onDismissRequest = viewModel::dismissError,
            confirmButton = {
                TextButton(onClick = { hubHaptic(); viewModel.dismissError() }) { Text(stringResource(R.string.common_ok)) }
            },
            title = { Text(stringResource(R.string.offline_banner)) },
            text = { Text(stringResource(R.string.offline_no_cache_message)) }
        )
    }

    // stringResource is composable and cannot run inside LaunchedEffect, so both messages are
    // resolved here during composition and captured by the effects below.
    val msgError = state.errorMessageResId?.let { stringResource(it) }
    // The format args are spread into the vararg, so their count and order must match the
    // placeholders in the string resource.
    val msgSuccess = state.successMessageResId?.let {
        stringResource(it, *state.successMessageFormatArgs.toTypedArray())
    }
    // Errors appear as snackbars only when there are orders to show. With an empty list the
    // dialogs above handle them. Keying on orders.size lets an error that came with an empty list
    // appear once orders arrive. showSnackbar suspends until the snackbar is gone, so dismissError
    // runs only after it has been seen. A new key cancels the effect, and dismissError is then
    // skipped.
    LaunchedEffect(state.errorMessageResId, state.orders.size) {
        if (msgError != null && state.orders.isNotEmpty()) {
            snackbarHostState.showSnackbar(msgError)
            viewModel.dismissError()
        }
    }
    // Shows the success snackbar, then calls clearSuccessMessage once it closes. If the effect is
    // cancelled first, the clear call is skipped.
    LaunchedEffect(state.successMessageResId) {
        msgSuccess?.let {
            snackbarHostState.showSnackbar(it)
            viewModel.clearSuccessMessage()
        }
    }
    // Insets are zeroed, so the content applies status-bar padding itself and takes only the
    // bottom padding reserved for the snackbar host.
    Scaffold(
        containerColor = Color.White,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        bottomBar = { HubSnackbarHost(snackbarHostState) }
    ) { innerPadding ->
        val isInitialLoading = state.isLoading && state.orders.isEmpty() && state.searchQuery.isEmpty()
        if (isInitialLoading) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .padding(bottom = innerPadding.calculateBottomPadding()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The close bar stays visible even during the initial load, so the user can leave
                // before data arrives.
                FixedCloseBar(onClose = { hubHaptic(); onClose() })
                // A lazy list holding a single spinner item, on the same gray background as the
                // loaded list.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(BackgroundGray)
                ) {
                    item {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 32.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(color = OrangePrimary)
                        }
                    }
                }
            }
        } else {
            // Created only in the loaded branch, so scroll position resets if the screen falls
            // back to the initial-loading branch.
            val listState = rememberLazyListState()
            val pullState = rememberPullToRefreshState()
            // Loads further orders once the end of the list becomes visible
            LaunchedEffect(listState.firstVisibleItemIndex, state.orders.size) {
                // layoutInfo is read inside the effect, so it runs only when the first visible
                // index or the order count changes. Example: with 20 orders, lastIndex is 19, and
                // loadMore runs once the item at index 19 is laid out. The inline spinner exists
                // only when orders is empty, which this check excludes, so list indices match
                // order indices here.
                val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                // Because orders.size is a key, the check runs again after each page arrives. If
                // the new page still fits on screen, loadMore is called again.
                if (lastVisibleIndex != null && state.orders.isNotEmpty() && lastVisibleIndex >= state.orders.lastIndex) {
                    viewModel.loadMore()
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .padding(bottom = innerPadding.calculateBottomPadding()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The banners below stack under the close bar in a fixed order, and more than one
                // can show at the same time.
                FixedCloseBar(onClose = { hubHaptic(); onClose() })
                // The device-offline banner; its close button hides it until connectivity returns
                // or a load completes.
                if (!online) {
                    if (!offlineUnauthorizedRetry) {
                        OfflineNetworkBanner(onDismiss = { hubHaptic(); offlineUnauthorizedRetry = true })
                    }
                }
                // An OFFLINE_RETRY state reported while the device is online gets the same banner,
                // with its own dismissal flag.
                if (online && state.refreshBanner == OrdersRefreshBanner.OFFLINE_RETRY) {
                    if (!offlineOverlaidDismiss) {
                        OfflineNetworkBanner(onDismiss = { hubHaptic(); offlineOverlaidDismiss = true })
                    }
                }
                // Shown only while online; offline, the device banner takes its place. It has no
                // close button, only a retry that calls refresh.
                if (online && state.refreshBanner == OrdersRefreshBanner.SERVER_RETRY) {
                    ServerUnavailableBanner(onRetry = { hubHaptic(); viewModel.refresh() })
                }
                // Does not depend on connectivity, so it can show beside the offline banner.
                if (state.refreshBanner == OrdersRefreshBanner.UNAUTHORIZED_RETRY) {
                    RetryRequestBanner(
                        message = stringResource(R.string.hub_retry_title),
                        onRetry = { hubHaptic(); viewModel.refresh() }
                    )
                }
                // A pull gesture calls refresh. The indicator follows state.isRefreshing, so it
                // stays visible until the view model clears that flag.
                PullToRefreshBox(
                    isRefreshing = state.isRefreshing,
                    onRefresh = viewModel::refresh,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(BackgroundGray),
                    state = pullState,
                    indicator = {
                        PullToRefreshDefaults.Indicator(
                            state = pullState,
                            isRefreshing = state.isRefreshing,
                            modifier = Modifier.align(Alignment.TopCenter),
                            color = OrangePrimary
                        )
                    }
                ) {
                    // The search-empty state appears only after a finished, failure-free load with
                    // a query. An empty result with a failure falls through to the next branch or
                    // to the dialogs.
                    if (state.orders.isEmpty() && state.searchQuery.isNotEmpty() &&
                        state.hasListLoadedOnce && state.loadFailureDialog == null && !state.isLoading
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                        ) {
                            SearchEmptyState()
                        }
                    } else if (state.orders.isEmpty() && state.hasListLoadedOnce && !state.isLoading) {
                        OrdersEmptyState()
                    } else {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The only list bound to listState, so the paging effect above sees
                            // item positions from this list alone.
                            LazyColumn(
                                state = listState,
                                modifier = Modifier.fillMaxWidth(),
                                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp),
                                verticalArrangement = Arrangement.spacedBy(10.dp)
                            ) {
                                // Reached when a load is in progress with an empty list during a
                                // search, because the no-search case was handled by the
                                // initial-loading branch.
                                if (state.orders.isEmpty() && state.isLoading) {
                                    item {
                                        Box(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(vertical = 32.dp),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            CircularProgressIndicator(
                                                modifier = Modifier.size(32.dp),
                                                color = OrangePrimary,
                                                strokeWidth = 2.dp
                                            )
                                        }
                                    }
                                }
                                // Items are keyed by order id so cards keep their state across
                                // reorders. LazyColumn throws on duplicate keys, so ids must be
                                // unique within the list.
                                items(state.orders, key = { it.id }) { order ->
                                    OrderCard(
                                        order = order,
                                        onClick = { onOrderClick(order.id) }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Avatar placeholder with supplier name and email beside it. A null userInfo leaves both text
 * lines empty without removing them.
 */
@Composable
internal fun OrdersHeaderContent(
    userInfo: ua.nortazo.hubapp.domain.model.UserInfo? = null
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = ScreenPadding, end = ScreenPadding, bottom = ScreenPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(ScreenPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_avatar_placeholder),
                contentDescription = stringResource(R.string.avatar),
                modifier = Modifier
                    .size(60.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = userInfo?.supplierName ?: "",
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = OnSurfaceVariant
                )
                Text(
                    text = userInfo?.email ?: "",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    color = TextTertiary
                )
            }
        }
    }
}

/**
 * A title above a white rounded card with two balance rows split by a divider. A null balance
 * shows as a dash.
 */
@Composable
internal fun BalanceCard(
    guaranteeAccountBalance: Double? = null,
    bonusBalance: Double? = null
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.guarantee_account),
            fontSize = 22.sp,
            fontWeight = FontWeight.Medium,
            color = Color.Black,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BalanceRow(
                iconRes = R.drawable.ic_shield_check,
                label = stringResource(R.string.balance_account),
                amount = guaranteeAccountBalance
            )
            HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = Color(0xFFF0F0F0))
            BalanceRow(
                iconRes = R.drawable.ic_supplier_bonus,
                label = stringResource(R.string.balance_bonus),
                amount = bonusBalance
            )
        }
    }
}

/**
 * The label takes the remaining width through weight(1f), which pushes the amount to the end of
 * the row.
 */
@Composable
private fun BalanceRow(
    iconRes: Int,
    label: String,
    amount: Double?
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            color = Color.Black
        )
        // Whole amounts drop the fraction and others keep two decimals: 1547.0 becomes "1547 ₴",
        // 12.5 becomes "12.50 ₴", null becomes "— ₴". String.format uses the default locale, so
        // the decimal separator may be a comma.
        val amountText = if (amount != null) {
            if (amount == amount.toLong().toDouble()) "${amount.toLong()} ₴" else "%.2f ₴".format(amount)
        } else "— ₴"
        Text(
            text = amountText,
            fontSize = 17.sp,
            fontWeight = FontWeight.Normal,
            color = Color(0xFF2B2B37)
        )
    }
}

/**
 * A white top bar with a 40dp circular close button. The Box clips to a circle and paints the
 * background, and the IconButton fills it.
 */
@Composable
private fun FixedCloseBar(
    onClose: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(0.dp),
        color = Color.White,
        shadowElevation = 0.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(ScreenPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(SurfaceVariant),
                contentAlignment = Alignment.Center
            ) {
                IconButton(
                    onClick = onClose,
                    modifier = Modifier.size(40.dp)
                ) {
                    Icon(
                        Icons.Default.Close,
                        contentDescription = null,
                        tint = OnSurfaceVariant
                    )
                }
            }
        }
    }
}

/**
 * Stateless: hiding is left to the caller, which sets its own dismissal flag in onDismiss.
 */
@Composable
private fun OfflineNetworkBanner(
    onDismiss: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = Color(0xFFFFF3E0),
        shadowElevation = 0.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(R.string.offline_banner),
                modifier = Modifier.weight(1f),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                color = OnSurfaceVariant
            )
            // The close icon has no content description, so screen readers announce the button
            // without a label.
            IconButton(onClick = onDismiss) {
                Icon(
                    Icons.Default.Close,
                    contentDescription = null,
                    tint = OnSurfaceVariant
                )
            }
        }
    }
}

/**
 * Same image and spacing as OrdersEmptyState, but with the no-results text only.
 */
@Composable
private fun SearchEmptyState() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 48.dp, end = 0.dp, bottom = 32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_empty_orders),
            contentDescription = null,
            modifier = Modifier.size(160.dp)
        )
        Text(
            text = stringResource(R.string.no_results),
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            color = OnSurfaceVariant
        )
    }
}

/**
 * The empty state for a loaded list with no search match involved: a title plus a centered
 * description padded 40dp on each side.
 */
@Composable
private fun OrdersEmptyState() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 48.dp, end = 0.dp, bottom = 32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_empty_orders),
            contentDescription = null,
            modifier = Modifier.size(160.dp)
        )
        Text(
            text = stringResource(R.string.no_orders),
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            color = OnSurfaceVariant
        )
        Text(
            text = stringResource(R.string.no_orders_description),
            modifier = Modifier.padding(horizontal = 40.dp),
            fontSize = 14.sp,
            color = TextMuted,
            textAlign = androidx.compose.ui.text.style.TextAlign.Center
        )
    }
}

/**
 * Section title above a pill-shaped search field. The query is owned by the caller, which receives
 * each edit through onQueryChange.
 */
@Composable
private fun OrdersSectionAndSearch(
    query: String,
    onQueryChange: (String) -> Unit,
    onSearch: () -> Unit,
    onClear: () -> Unit
) {
    // Used only by the clear button; submitting a search from the keyboard gives no haptic tick.
    val hapticSearch = rememberHubHaptic()
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = stringResource(R.string.new_orders),
                fontSize = 22.sp,
                fontWeight = FontWeight.Medium,
                color = Color.Black
            )
        }
        TextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 12.dp),
            placeholder = {
                Text(
                    text = stringResource(R.string.search_hint),
                    fontSize = 14.sp,
                    color = TextSecondary
                )
            },
            trailingIcon = {
                if (query.isNotEmpty()) {
                    // While the query has text, the trailing slot becomes a clear button that
                    // calls onClear; clearing the text is left to the caller.
                    IconButton(
                        onClick = {
                            hapticSearch()
                            onClear()
                        },
                        modifier = Modifier.size(40.dp)
                    ) {
                        Icon(
                            Icons.Default.Close,
                            contentDescription = null,
                            tint = TextSecondary
                        )
                    }
                } else {
                    // With an empty query a plain search icon is shown, and it does not respond to
                    // taps.
                    Icon(
                        Icons.Default.Search,
                        contentDescription = null,
                        tint = TextSecondary,
                        modifier = Modifier.size(20.dp)
                    )
                }
            },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = {
                onSearch()
            }),
            colors = TextFieldDefaults.colors(
                focusedTextColor = Color.Black,
                unfocusedTextColor = Color.Black,
                focusedContainerColor = SurfaceVariant,
                unfocusedContainerColor = SurfaceVariant,
                cursorColor = OrangePrimary,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            ),
            shape = RoundedCornerShape(28.dp)
        )
    }
}

/**
 * The same amber strip as the offline banner, but with a retry text button instead of a close
 * button.
 */
@Composable
private fun ServerUnavailableBanner(
    onRetry: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = Color(0xFFFFF3E0),
        shadowElevation = 0.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(R.string.server_unavailable),
                modifier = Modifier.weight(1f),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                color = OnSurfaceVariant
            )
            TextButton(onClick = onRetry) {
                Text(stringResource(R.string.repeat), color = OrangePrimary)
            }
        }
    }
}

/**
 * A general version of ServerUnavailableBanner with caller-supplied text. The screen uses it for
 * the UNAUTHORIZED_RETRY refresh state.
 */
@Composable
private fun RetryRequestBanner(
    message: String,
    onRetry: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = Color(0xFFFFF3E0),
        shadowElevation = 0.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = message,
                modifier = Modifier.weight(1f),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                color = OnSurfaceVariant
            )
            TextButton(onClick = onRetry) {
                Text(stringResource(R.string.repeat), color = OrangePrimary)
            }
        }
    }
}
