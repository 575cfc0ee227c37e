/*
 * Shows one order and drives it through OrderDetailsViewModel. The order is loaded when the screen
 * enters with an orderId, and rendered as status, item and payment cards in a lazy list. A
 * successful confirm comes back as a success message in the state, which is handed to the orders
 * list before the screen leaves. A failure shows a dialog whose retry repeats either the confirm
 * or the load. The shared pieces further down (the section card, the payment and item rows, and
 * the item-count plural) build those cards.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import ua.nortazo.hubapp.R
import ua.nortazo.hubapp.domain.model.OrderDetails
import ua.nortazo.hubapp.domain.model.OrderItem
import ua.nortazo.hubapp.domain.model.OrderStatus
import ua.nortazo.hubapp.presentation.theme.BackgroundGray
import ua.nortazo.hubapp.presentation.theme.OrangePrimary
import ua.nortazo.hubapp.presentation.theme.TextPrimary
import ua.nortazo.hubapp.presentation.theme.TextSecondary
import ua.nortazo.hubapp.presentation.util.rememberHubHaptic

/** Shape of every section card on the details screen. */
@JvmField
val cardShape = RoundedCornerShape(12.dp)

/**
 * One order: status, items (the quantities can be lowered while the order waits for the seller),
 * and payment, with confirm and cancel at the bottom. Confirming reports the message to the orders
 * list through onSuccessMessage, drops the order from that list through onOrderCancelled and goes
 * back; cancelling opens the cancel screen.
 */
@Composable
fun OrderDetailsScreen(
    orderId: String,
    onBack: () -> Unit,
    onOpenCancelOrder: () -> Unit,
    onOrderCancelled: (String) -> Unit,
    onSuccessMessage: (messageResId: Int, formatArgs: List<String>) -> Unit,
    viewModel: OrderDetailsViewModel = viewModel(factory = OrderDetailsViewModelFactory()),
) {
    // The state is collected with the lifecycle, so updates are not collected while the screen is
    // stopped; every read below goes through this snapshot.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // One remembered callback is reused, and each button calls it before its own action.
    val haptic = rememberHubHaptic()

    // Keyed on orderId, so the load runs on first composition and again whenever a different id is
    // passed. It also runs again if the composition is recreated for the same id.
    LaunchedEffect(orderId) {
        viewModel.loadOrder(orderId)
    }
    // The success message belongs to the orders list, which stays on screen after going back.
    LaunchedEffect(state.successMessageResId) {
        // A null id means there is nothing to deliver. This also covers the first run and the
        // rerun caused by clearing the message.
        val messageResId = state.successMessageResId ?: return@LaunchedEffect
        // The order of these steps matters: the message goes to the list first, then the state is
        // cleared, then the list drops the id, then the screen pops.
        onSuccessMessage(messageResId, state.successMessageFormatArgs)
        // If the message were left in the state, a recreated composition would see it again and
        // report it and navigate back a second time.
        viewModel.clearSuccessMessage()
        // The same callback is used after a confirm, so the confirmed order's id is removed from
        // the list too.
        onOrderCancelled(orderId)
        onBack()
    }

    // Copied into a local so that the null check smart-casts it for stringResource.
    val errorMessageResId = state.errorMessageResId
    if (errorMessageResId != null) {
        ErrorDialog(
            title = stringResource(OrderErrorResources.titleRes(state.errorType)),
            message = stringResource(errorMessageResId),
            onDismiss = viewModel::dismissError,
            onRetry = {
                val errorType = state.errorType
                viewModel.dismissError()
                when (errorType) {
                    // The error type is captured before dismissError runs. A failed status change
                    // repeats confirmOrder, and every other error type reloads the order by id.
                    OrderDetailsErrorType.CHANGE_STATUS -> viewModel.confirmOrder()
                    else -> viewModel.loadOrder(orderId)
                }
            },
        )
    }

    // A local copy lets the null checks in the Scaffold slots smart-cast the order.
    val order = state.order
    // Only a new order can still be confirmed, corrected or cancelled by the seller.
    val editable = order?.status == OrderStatus.CREATED
    // When the bottom bar is absent, Scaffold adds no bottom inset, so the list reaches the bottom
    // of the screen.
    Scaffold(
        containerColor = BackgroundGray,
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .statusBarsPadding()
                    .height(56.dp)
                    .padding(horizontal = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = { haptic(); onBack() }) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = stringResource(R.string.back),
                        tint = TextPrimary,
                    )
                }
                // The title stays empty until the order arrives, because orEmpty turns the null
                // result into an empty string.
                Text(
                    text = order?.let { stringResource(R.string.order_number, it.number) }.orEmpty(),
                    color = TextPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        },
        bottomBar = {
            if (order != null && editable) {
                // The bar exists only for a loaded order in CREATED status. Any other status hides
                // both actions.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .navigationBarsPadding()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Both buttons are disabled while isLoading is set, so neither can be pressed
                    // during a running request.
                    OutlinedButton(
                        onClick = { haptic(); onOpenCancelOrder() },
                        enabled = !state.isLoading,
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(12.dp),
                    ) {
                        Text(text = stringResource(R.string.order_details_cancel_btn), color = OrangePrimary, fontSize = 16.sp)
                    }
                    Button(
                        onClick = { haptic(); viewModel.confirmOrder() },
                        enabled = !state.isLoading,
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = OrangePrimary),
                    ) {
                        Text(text = stringResource(R.string.confirm_order), fontSize = 16.sp, fontWeight = FontWeight.Medium)
                    }
                }
            }
        },
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
        ) {
            // The list appears only once an order is present. Before that, only the spinner below
            // can show.
            if (order != null) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    item { StatusSectionItem(order)(this) }
                    item {
                        // A removal is expressed as quantity 0 through the same setItemQuantity
                        // used by the steppers. Item taps get an empty handler. The last argument
                        // is true exactly when the order is not CREATED.
                        ItemsSectionItem(
                            order,
                            state.itemQuantities,
                            viewModel::setItemQuantity,
                            {},
                            { itemId -> viewModel.setItemQuantity(itemId, 0) },
                            !editable,
                        )(this)
                    }
                    item { PaymentSectionItem(order) }
                }
            }
            // The spinner is placed after the list in the Box, so it is drawn on top of it,
            // centered.
            if (state.isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = OrangePrimary,
                )
            }
        }
    }
}

/**
 * A white card with a section title; header, when given, is drawn at the end of the title row.
 */
@Composable
internal fun DetailSection(
    title: String,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(top = 8.dp),
    header: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Clip comes before background so the white fill follows the 12dp corners. Padding comes
    // after, so it lies inside the card.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(cardShape)
            .background(Color.White)
            .padding(16.dp),
    ) {
        // SpaceBetween keeps the title at the start and pushes the optional header to the end of
        // the row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = title, color = TextPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            header?.invoke()
        }
        // The default top padding of 8dp separates the content from the title row. Callers can
        // replace it through contentPadding.
        Column(modifier = Modifier.padding(contentPadding), content = content)
    }
}

/** Marks a delivery paid with the buyer's Black subscription. */
@Composable
fun BlackBadge() {
    // Only the height is fixed; the width follows the drawable's aspect ratio.
    Image(
        painter = painterResource(R.drawable.ic_black_badge),
        contentDescription = null,
        modifier = Modifier.height(16.dp),
    )
}

/**
 * A label at the start and an amount at the end of a full-width row.
 */
@Composable
internal fun PaymentRow(label: String, amount: Double) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = label, color = Color.Black, fontSize = 16.sp)
        // toInt truncates toward zero, so 149.99 is shown as 149.
        Text(text = stringResource(R.string.currency_uah, amount.toInt()), color = Color.Black, fontSize = 16.sp)
    }
}

/**
 * One item line. With controls, the quantity can be lowered down to 1 and the line removed;
 * it cannot go above the ordered quantity.
 */
@Composable
internal fun OrderItemRow(
    item: OrderItem,
    quantity: Int,
    originalQuantity: Int,
    onQuantityChange: (Int) -> Unit,
    onItemClick: () -> Unit,
    onRemove: () -> Unit,
    showControls: Boolean,
) {
    // Padding comes after clickable, so the touch area and ripple include the vertical padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onItemClick)
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = item.name, color = TextPrimary, fontSize = 14.sp)
            // The size line is drawn only when the item has a size.
            item.size?.let { size ->
                Text(text = stringResource(R.string.size_label, size), color = TextSecondary, fontSize = 12.sp)
            }
            // The price is truncated to whole units, the same way PaymentRow does it.
            Text(text = stringResource(R.string.currency_uah, item.price.toInt()), color = TextPrimary, fontSize = 14.sp)
        }
        if (showControls) {
            // Minus is disabled at 1, so the stepper never goes below 1. Removing the line goes
            // through onRemove instead.
            IconButton(onClick = { onQuantityChange(quantity - 1) }, enabled = quantity > 1) {
                Icon(imageVector = Icons.Filled.Remove, contentDescription = null, tint = TextSecondary)
            }
            Text(text = quantity.toString(), color = TextPrimary, fontSize = 14.sp)
            // Plus is capped by originalQuantity: ordered 3 and lowered to 1, the item can return
            // to 3 but never 4.
            IconButton(onClick = { onQuantityChange(quantity + 1) }, enabled = quantity < originalQuantity) {
                Icon(imageVector = Icons.Filled.Add, contentDescription = null, tint = TextSecondary)
            }
            // The delete button has no enabled condition, so it works at any quantity.
            IconButton(onClick = onRemove) {
                Icon(imageVector = Icons.Filled.Delete, contentDescription = stringResource(R.string.delete), tint = TextSecondary)
            }
        } else {
            Spacer(Modifier.width(8.dp))
            // The fixed 40×20dp box gives every read-only line the same width, so the quantity
            // column lines up across rows.
            Text(text = "× $quantity", color = TextSecondary, fontSize = 14.sp, modifier = Modifier.size(width = 40.dp, height = 20.dp))
        }
    }
}

/** Ukrainian plural of "item" for the count in the items section header. */
@Composable
internal fun itemsCountLabel(count: Int): String {
    // Only the last two digits and the last digit decide the form, so any count maps to one of
    // three resources.
    val lastTwo = count % 100
    val last = count % 10
    val resId = when {
        // For example, 1, 21 and 101 take the "one" form, while 11 does not.
        last == 1 && lastTwo != 11 -> R.string.item_count_one
        // 2, 3, 4, 22 and 104 take the "few" form; 12 to 14 fall to "many", as do 0, 5 to 20 and
        // any negative count.
        last in 2..4 && lastTwo !in 12..14 -> R.string.item_count_few
        else -> R.string.item_count_many
    }
    return stringResource(resId)
}
