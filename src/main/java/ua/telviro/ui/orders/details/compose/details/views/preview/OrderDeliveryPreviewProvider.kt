/*
 * Supplies one sample full-order-details state for Compose previews, pairing sample order details
 * with a sample warehouse address from this package.
 */
package ua.telviro.ui.orders.details.compose.details.views.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import ua.telviro.ui.orders.details.compose.details.OrderDetailsState

class OrderDeliveryPreviewProvider : PreviewParameterProvider<OrderDetailsState.FullOrderDetails> {
    override val values = sequenceOf(
        OrderDetailsState.FullOrderDetails(createOrderDetails(), createAddress())
    )
}
