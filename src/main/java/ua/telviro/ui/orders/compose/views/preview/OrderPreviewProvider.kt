package ua.telviro.ui.orders.compose.views.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import ua.telviro.ui.orders.details.compose.details.views.preview.createOrderDetails

/**
 * Supplies one sample order to previews that take it as a parameter.
 */
class OrderPreviewProvider : PreviewParameterProvider<OrdersDetailsPreview> {
    override val values = sequenceOf(createOrderDetails())
}
