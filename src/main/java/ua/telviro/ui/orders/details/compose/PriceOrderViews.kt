/*
 * Renders the payment section of an order details screen with Jetpack Compose: a card with a
 * payment title, a breakdown of purchase price, delivery, cash-on-delivery fee, corrections and
 * vouchers, then a divider and the total row. PriceOrderMainView is the entry point; it wraps
 * PaymentInfoView, which calls the Set* composables in a fixed order, and each decides from
 * OrderDetails whether and how to emit a row. The purchase price is computed here by
 * calculatePrice from item prices, quantities and cancellations, while the total comes from the
 * order itself. A separate return button logs an analytics event and opens the product return flow
 * for the order.
 */
package ua.telviro.ui.orders.details.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ua.telviro.R
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.rest.entities.api2.OrderDetails
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsViewModel
import ua.telviro.ui.orders.details.compose.details.OrderDetailsState
import ua.telviro.ui.orders.details.compose.details.views.OrderDetailsDivider
import ua.telviro.ui.orders.details.compose.details.views.OrderTitleDivider
import ua.telviro.ui.orders.details.compose.details.views.OrderTitleView
import ua.telviro.ui.orders.details.compose.details.views.preview.OrderDeliveryPreviewProvider
import ua.telviro.ui.orders.product_returns.create.CreateProductReturnFragment
import ua.telviro.utils.compose.getFonts

/**
 * Correction type codes matched against each correction's type in SetCorrections; a correction
 * with any other type value is skipped and adds to no row.
 */
const val TYPE_PARTIAL_ITEM_CANCELATION = 1
const val TYPE_FULL_CANCELATION = 2
const val TYPE_REFUND_MONEY = 3

/**
 * Same layout as PriceRow, but the value uses the free-delivery colour and the title is held to
 * one line with an ellipsis.
 */
@Composable
fun FreeDeliveryPriceRow(title: String, value: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 15.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The weight gives the title all width the value leaves over, so the value keeps its
        // natural width on the right edge.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            color = colorResource(id = R.color.charcoal_grey_87),
            fontFamily = getFonts(),
            fontWeight = FontWeight.Light,
            fontSize = 15.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Text(
            text = value,
            color = colorResource(id = R.color.free_delivery_price_color),
            fontFamily = getFonts(),
            fontWeight = FontWeight.Light,
            textAlign = TextAlign.Right,
            fontSize = 15.sp,
            maxLines = 1
        )
    }
}

/**
 * The title has no line limit and may wrap, while the value stays on one line.
 */
@Composable
fun PriceRow(title: String, value: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 15.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            color = colorResource(id = R.color.charcoal_grey_87),
            fontFamily = getFonts(),
            fontWeight = FontWeight.Light,
            fontSize = 15.sp
        )
        Text(
            text = value,
            color = colorResource(id = R.color.charcoal_grey_87),
            fontFamily = getFonts(),
            fontWeight = FontWeight.Light,
            textAlign = TextAlign.Right,
            fontSize = 15.sp,
            maxLines = 1
        )
    }
}

/**
 * Both the label and the colour switch on isPayed(), so paid and unpaid orders differ in wording
 * and colour of the whole row. The amount is total_amount_user_will_pay, not a sum of the
 * breakdown rows above.
 */
@Composable
fun FullPriceRowView(orderDetails: OrderDetails) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 15.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        val text = if (orderDetails.isPayed()) {
            stringResource(R.string.total_cost_payed)
        } else {
            stringResource(R.string.total_cost_order_short)

        }

        val color = if (orderDetails.isPayed()) {
            colorResource(id = R.color.free_delivery_price_color)
        } else {
            colorResource(id = R.color.charcoal_grey_two)
        }

        Text(
            modifier = Modifier.weight(1f),
            text = text,
            color = color,
            fontFamily = getFonts(),
            fontWeight = FontWeight.Medium,
            fontSize = 18.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Text(
            text = stringResource(id = R.string.hrn_float, orderDetails.total_amount_user_will_pay),
            color = color,
            fontFamily = getFonts(),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Right,
            fontSize = 18.sp,
            maxLines = 1
        )
    }
}

/**
 * Lays out two fixed literal texts in the same title/value row arrangement as the price rows, at
 * 24sp.
 */
@Composable
fun OrderHintView() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 15.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = "person",
            color = colorResource(id = R.color.charcoal_grey_two),
            fontFamily = getFonts(),
            fontWeight = FontWeight.Medium,
            fontSize = 24.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Text(
            text = "action",
            color = colorResource(id = R.color.charcoal_grey_two),
            fontFamily = getFonts(),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Right,
            fontSize = 24.sp,
            maxLines = 1
        )
    }
}

@Composable
fun SetDelivery(orderDetails: OrderDetails) {
    // Only a cost of exactly zero counts as free delivery; any other amount, such as 0.5, is
    // shown.
    val isFreeDelivery = orderDetails.processing_costs.toDouble() == 0.0
    // Three outcomes: zero cost with supplier delivery shows the supplier tariffs text, zero cost
    // alone shows the free-delivery row, and any other cost, for example 45.0, shows that amount
    // formatted in hryvnia.
    if (isFreeDelivery && orderDetails.isSupplierDeliveryCost) {
        PriceRow(
            stringResource(id = R.string.delivery),
            stringResource(R.string.supplier_delivery_tariffs)
        )
    } else {
        if (isFreeDelivery)
            FreeDeliveryPriceRow(
                stringResource(id = R.string.delivery),
                stringResource(R.string.free_delivery_short)
            )
        else {
            PriceRow(
                stringResource(id = R.string.delivery),
                stringResource(R.string.hrn_float, orderDetails.processing_costs)
            )
        }
    }
}

@Composable
fun SetFee(orderDetails: OrderDetails) {
    val estimatedCodFee = orderDetails.estimated_cod_fee
    // Both a missing fee and a fee of exactly 0 hide the row; a fee such as 12.5 adds one row.
    if (estimatedCodFee != null && estimatedCodFee != 0f) {
        PriceRow(
            stringResource(id = R.string.fee_order_title),
            stringResource(R.string.hrn_float, estimatedCodFee)
        )
    }
}

@Composable
fun SetVouchers(orderDetails: OrderDetails) {
    // A null voucher list emits nothing; each voucher gets its own row, duplicates are not merged,
    // and a missing description leaves the title empty. The amount is formatted through the minus
    // variant of the currency string.
    orderDetails.vouchers?.forEach {
        PriceRow(
            title = it.description ?: "",
            value = stringResource(R.string.hrn_float_minus, it.amount)
        )
    }
}

/**
 * Sums correction amounts per type and emits up to three rows in a fixed order. Example: partial
 * corrections of 10 and 5 plus a refund of 20 give a partial-cancelation row of 15, a refund row
 * of 20 and no full-cancelation row.
 */
@Composable
fun SetCorrections(orderDetails: OrderDetails) {
    var partialItemCancelationSum = 0f
    var fullCancelationSum = 0f
    var refundMoney = 0f

    orderDetails.corrections?.forEach {
        when (it.type) {
            TYPE_PARTIAL_ITEM_CANCELATION -> {
                partialItemCancelationSum += it.amount
            }
            TYPE_FULL_CANCELATION -> {
                fullCancelationSum += it.amount
            }
            TYPE_REFUND_MONEY -> {
                refundMoney += it.amount
            }
        }
    }
    // Each row shows only when its sum is non-zero, so amounts of opposite sign that add up to
    // exactly 0 hide the row, like a type with no corrections.
    if (partialItemCancelationSum != 0f) {
        PriceRow(
            stringResource(id = R.string.partial_item_cancelation),
            stringResource(R.string.hrn_float, partialItemCancelationSum)
        )
    }

    if (fullCancelationSum != 0f) {
        PriceRow(
            stringResource(id = R.string.full_cancelation),
            stringResource(R.string.hrn_float, fullCancelationSum)
        )
    }

    if (refundMoney != 0f) {
        PriceRow(
            stringResource(id = R.string.refound_money),
            stringResource(R.string.hrn_float, refundMoney)
        )
    }
}

/**
 * The breakdown rows come first in a padded column, then a divider, then the total and the button.
 * The model may be null, as in the preview, and is passed unchanged to RroOrderViewButton.
 */
@Composable
fun PaymentInfoView(orderDetails: OrderDetails, model: NewOrderDetailsViewModel?) {
    Column(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.order_info_margin_vertical),
                top = 0.dp,
                end = dimensionResource(R.dimen.order_info_margin_vertical),
                bottom = 16.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The purchase price comes from calculatePrice, so it reflects item cancelations rather
        // than any stored order subtotal.
        PriceRow(
            stringResource(id = R.string.purchase_price),
            stringResource(R.string.hrn_float, calculatePrice(orderDetails))
        )
        // The call order here sets the on-screen order: delivery, fee, corrections, then vouchers.
        SetDelivery(orderDetails)
        SetFee(orderDetails)
        SetCorrections(orderDetails)
        SetVouchers(orderDetails)
    }

    // Separates the breakdown from the total, outside the padded column so it is not inset by its
    // margins.
    OrderTitleDivider()

    Column(
        modifier = Modifier.padding(bottom = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.order_info_margin_vertical),
                    top = 0.dp,
                    end = dimensionResource(R.dimen.order_info_margin_vertical),
                    bottom = 8.dp
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            FullPriceRowView(orderDetails)
        }
        RroOrderViewButton(details = orderDetails, model = model)
    }
}

/**
 * The divider is emitted before the card, as its sibling in the parent layout, not inside the
 * card.
 */
@Composable
fun PriceOrderMainView(orderDetails: OrderDetails, viewModel: NewOrderDetailsViewModel?) {

    OrderDetailsDivider()

    val shape = RoundedCornerShape(8.dp)

    // The card uses 8dp rounded corners, the theme surface colour and a 2dp elevation.
    Card(
        shape = shape,
        backgroundColor = MaterialTheme.colors.surface,
        elevation = 2.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            OrderTitleView(title = stringResource(id = R.string.payment))
            PaymentInfoView(orderDetails, viewModel)
        }
    }
}

/**
 * The spacer is emitted as a sibling before the button box, so it pushes the button down in the
 * caller's layout. A null title falls back to the return_product string.
 */
@Composable
fun ReturnOrderButton(orderDetails: OrderDetails, title: String?) {
    val context = LocalContext.current
    Spacer(modifier = Modifier.height(20.dp))
    // remember keeps one interaction source across recompositions so the ripple tracks press state
    // correctly.
    val interactionSource = remember { MutableInteractionSource() }
    val rippleIndication = ripple()
    // clip comes before clickable so the ripple is confined to the rounded shape, and the border
    // is drawn with the same 8dp corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp)
            .clip(shape = RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = rippleIndication,
                onClick = {
                    MKAnalytics
                        .get()
                        .pushEvent(EventType.RETURN_ORDER_CLICK)
                    CreateProductReturnFragment.show(
                        context,
                        orderDetails.id
                    )
                }
            )
            .border(
                width = 1.dp,
                color = colorResource(id = R.color.return_button_color),
                shape = RoundedCornerShape(8.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = title ?: stringResource(id = R.string.return_product),
            color = colorResource(id = R.color.return_button_color),
            fontFamily = getFonts(),
            fontWeight = FontWeight.Medium,
            fontSize = 14.sp,
            modifier = Modifier.padding(top = 10.dp, bottom = 10.dp),
            letterSpacing = 0.5.sp
        )
    }
}

/**
 * Returns 0 when the item list is null. Example: price 100, quantity 3, cancelled 1 gives 200 for
 * an active order and 300 when the whole order is cancelled.
 */
private fun calculatePrice(orderDetails: OrderDetails): Float {
    val basketItems = orderDetails.items ?: return 0f
    var priceSum = 0f
    for (item in basketItems) {
        // quantity left after item cancelations (cancelled count is not subtracted when the whole order is cancelled)
        var itemQuantityAfterCancelation = item.quantity - (if (orderDetails.is_cancelled) 0 else item.cancelled)
        // Clamps so a cancelled count above the quantity, such as quantity 1 with 2 cancelled,
        // adds 0 rather than a negative amount.
        if (itemQuantityAfterCancelation < 0)
            itemQuantityAfterCancelation = 0
        priceSum += item.price * itemQuantityAfterCancelation
    }
    return priceSum
}

/**
 * Renders one preview per state from the provider; a state with null orderDetails renders nothing,
 * and the view model is passed as null.
 */
@Preview
@Composable
@ExperimentalFoundationApi
fun PriceOrderMockPreview(
    @PreviewParameter(OrderDeliveryPreviewProvider::class)
    fullOrderDetails: OrderDetailsState.FullOrderDetails
) {
    fullOrderDetails.orderDetails?.let { it ->
        PriceOrderMainView(it, null)
    }
}
