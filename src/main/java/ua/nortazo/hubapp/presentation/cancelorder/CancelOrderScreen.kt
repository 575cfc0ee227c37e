/*
 * Shows a screen for cancelling an order: the user picks one reason from the list carried by the
 * loaded order and confirms, and the view model sends the request. CancelOrderScreen reads
 * everything from CancelOrderViewModel.uiState and keeps only the chosen reason code locally. It
 * looks the full reason up again each time a request is sent. A success message id in the state
 * reports success and leaves the screen, while an error message id opens a dialog whose retry
 * repeats the failed request; CancelReasonSelector draws the round marker beside each reason.
 */
package ua.nortazo.hubapp.presentation.cancelorder

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ua.nortazo.hubapp.R
import ua.nortazo.hubapp.domain.model.CancelReason
import ua.nortazo.hubapp.domain.model.visibleToUser
import ua.nortazo.hubapp.presentation.orderdetails.ErrorDialog
import ua.nortazo.hubapp.presentation.orderdetails.OrderDetailsErrorType
import ua.nortazo.hubapp.presentation.orderdetails.OrderErrorResources
import ua.nortazo.hubapp.presentation.theme.OnSurfaceContent
import ua.nortazo.hubapp.presentation.theme.OnSurfaceVariant
import ua.nortazo.hubapp.presentation.theme.OrangePrimary
import ua.nortazo.hubapp.presentation.theme.OutlineVariant
import ua.nortazo.hubapp.presentation.theme.ScreenBackgroundLight
import ua.nortazo.hubapp.presentation.theme.SurfaceVariant
import ua.nortazo.hubapp.presentation.util.rememberHubHaptic

/**
 * Each entry pairs a reason code with the label text meant for the user.
 */
val cancelReasons = listOf(
    CancelReason("SupplierSuspectedFraud", "Підозра на фрод / шахрайство"),
    CancelReason("SupplierNotProcessedInTime", "Не встиг обробити замовлення вчасно"),
    CancelReason("SupplierWrongWarehouseOrInTransit", "Інший склад / товар у дорозі"),
    CancelReason("SupplierDuplicateOrder", "Замовлення дубльоване"),
    CancelReason("SupplierBuyerRequestedCancellation", "Покупець сам попросив скасувати"),
    CancelReason("MissingFromTheSupplier", "Немає в наявності"),
)

/**
 * Renders the cancel flow for orderId; onBack is called only from the top bar arrow. A successful
 * cancellation calls onSuccessMessage, onOrderSuccess and onCancelled in that order, and the two
 * success callbacks default to no-ops, so callers that only navigate can omit them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CancelOrderScreen(
    orderId: String,
    onBack: () -> Unit,
    onCancelled: () -> Unit,
    onOrderSuccess: (orderId: String) -> Unit = {},
    onSuccessMessage: (messageResId: Int, formatArgs: List<String>) -> Unit = { _, _ -> },
    viewModel: CancelOrderViewModel,
) {
    // Collected with lifecycle awareness, so collection pauses while the screen's lifecycle is
    // below started.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val haptic = rememberHubHaptic()
    // Only the code is saved, so the selection survives configuration changes. The matching
    // CancelReason is looked up in the current list whenever it is needed, and a code missing from
    // that list makes the lookup return null.
    var selectedCode by rememberSaveable { mutableStateOf<String?>(null) }
    // This local shadows the top-level cancelReasons, so the rows come from the loaded order's
    // reasons after visibleToUser(). Until the order is loaded, or if it has no reasons, the list
    // is empty and no row can be picked.
    val cancelReasons = state.order?.cancelReasons?.visibleToUser() ?: emptyList()

    // Keyed on the message id, so the block runs when the id changes rather than on every
    // recomposition; a null id returns at once.
    LaunchedEffect(state.successMessageResId) {
        val resId = state.successMessageResId ?: return@LaunchedEffect
        // The message is handed out and cleared in the view model before the screen reports the
        // success and navigates away with onCancelled.
        onSuccessMessage(resId, state.successMessageFormatArgs)
        viewModel.clearSuccessMessage()
        onOrderSuccess(orderId)
        onCancelled()
    }

    // The dialog is composed whenever the state holds an error message id, and its title is chosen
    // by the state's errorType.
    state.errorMessageResId?.let { errorResId ->
        val title = stringResource(OrderErrorResources.titleRes(state.errorType))
        val body = stringResource(errorResId)
        ErrorDialog(
            title = title,
            message = body,
            onDismiss = { viewModel.dismissError() },
            onRetry = {
                // Retry whichever request failed
                when (state.errorType) {
                    OrderDetailsErrorType.LOAD_DETAILS -> viewModel.loadOrder()
                    // A failed cancellation is retried with the reason still selected. If the
                    // saved code no longer matches any listed reason, the dialog is only
                    // dismissed.
                    OrderDetailsErrorType.CHANGE_STATUS -> {
                        val reason = cancelReasons.firstOrNull { it.code == selectedCode }
                        if (reason != null) viewModel.cancelOrder(reason) else viewModel.dismissError()
                    }
                    else -> viewModel.dismissError()
                }
            },
        )
    }

    // contentWindowInsets are zeroed, so innerPadding reflects only the bar sizes; the top bar
    // applies statusBarsPadding itself.
    Scaffold(
        topBar = {
            Column(modifier = Modifier.statusBarsPadding()) {
                TopAppBar(
                    title = {
                        Text(
                            stringResource(R.string.hub_cancel_order_title),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            color = OnSurfaceContent,
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = {
                            haptic()
                            onBack()
                        }) {
                            Icon(
                                Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = stringResource(R.string.orders_back),
                                tint = OnSurfaceContent,
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White),
                )
            }
        },
        bottomBar = {
            Column(modifier = Modifier.fillMaxWidth()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                ) {
                    // The reason lookup can still fail if the saved code is absent from the
                    // current list, and then the click only plays the haptic.
                    Button(
                        onClick = {
                            haptic()
                            val reason = cancelReasons.firstOrNull { it.code == selectedCode }
                            if (reason != null) viewModel.cancelOrder(reason)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(52.dp),
                        enabled = selectedCode != null && !state.isLoading,
                        shape = RoundedCornerShape(28.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = OrangePrimary,
                            disabledContainerColor = SurfaceVariant,
                        ),
                    ) {
                        // While loading, a spinner 20 dp high replaces the label inside the
                        // button, which is disabled at the same time.
                        if (state.isLoading) {
                            CircularProgressIndicator(
                                modifier = Modifier.height(20.dp),
                                color = Color.White,
                                strokeWidth = 2.dp,
                            )
                        } else {
                            Text(
                                stringResource(R.string.confirm),
                                color = Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold,
                            )
                        }
                    }
                }
            }
        },
        containerColor = ScreenBackgroundLight,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
        ) {
            item {
                val order = state.order
                // Until the order has loaded, the route argument orderId stands in for the order's
                // own number in the message.
                val number = order?.number ?: orderId
                val fallback = "#$number"
                val text = stringResource(
                    R.string.hub_cancel_order_message,
                    fallback,
                )
                // The order number inside the message is shown in bold
                val highlighted = text.indexOf(fallback)
                val annotated = buildAnnotatedString {
                    // If a translation formats the number so that the exact "#number" text is
                    // absent, indexOf returns -1 and the whole message is shown without bold.
                    if (highlighted >= 0) {
                        append(text.substring(0, highlighted))
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(fallback)
                        }
                        append(text.substring(highlighted + fallback.length))
                    } else {
                        append(text)
                    }
                }
                Text(
                    text = annotated,
                    color = Color(0xFF49454F),
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    modifier = Modifier.padding(bottom = 16.dp),
                )
            }

            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .shadow(2.dp, RoundedCornerShape(8.dp), ambientColor = Color(0x0A000000))
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color.White)
                        .padding(vertical = 4.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The row and its selector set the same code, so a tap anywhere on the row
                    // selects that reason.
                    cancelReasons.forEachIndexed { index, reason ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    haptic()
                                    selectedCode = reason.code
                                }
                                .padding(horizontal = 16.dp, vertical = 14.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            CancelReasonSelector(
                                selected = selectedCode == reason.code,
                                modifier = Modifier
                                    .size(20.dp)
                                    .clickable {
                                        haptic()
                                        selectedCode = reason.code
                                    },
                            )

                            Spacer(Modifier.size(12.dp))

                            Text(
                                text = reason.label,
                                color = OnSurfaceVariant,
                                fontSize = 15.sp,
                                lineHeight = 20.sp,
                                modifier = Modifier.weight(1f),
                            )
                        }
                        // Dividers go only between rows, so n reasons get n - 1 dividers; with an
                        // empty list the loop body never runs.
                        if (index < cancelReasons.lastIndex) {
                            HorizontalDivider(
                                color = ScreenBackgroundLight,
                                modifier = Modifier.padding(horizontal = 16.dp),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws a 20 dp radio-style marker that holds no state: the caller decides selection through
 * selected and click handling through modifier.
 */
@Composable
fun CancelReasonSelector(
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier, here size and click handling, comes before the circular clip on this
    // outer box.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(Color.Transparent),
        contentAlignment = Alignment.Center,
    ) {
        // The ring is always filled white, with a 2 dp border that turns orange when selected.
        Box(
            modifier = Modifier
                .size(20.dp)
                .clip(CircleShape)
                .background(Color.White)
                .border(
                    width = 2.dp,
                    color = if (selected) OrangePrimary else OutlineVariant,
                    shape = CircleShape,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // An 8 dp orange dot centred in the ring marks the selected reason.
            if (selected) {
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(OrangePrimary),
                )
            }
        }
    }
}
