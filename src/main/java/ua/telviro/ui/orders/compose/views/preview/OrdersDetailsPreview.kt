package ua.telviro.ui.orders.compose.views.preview

import ua.telviro.data.rest.entities.api2.OrderDetails
import ua.telviro.data.rest.entities.api2.OrderHistoryBasketItem
import ua.telviro.data.rest.entities.api2.OrderStatus
import ua.telviro.data.rest.entities.api2.order.OrderSupplierInfo

/**
 * An order built from fixed values for compose previews.
 */
class OrdersDetailsPreview(
    id: String,
    items: List<OrderHistoryBasketItem>,
    amountToPay: Float,
    orderSupplierInfo: OrderSupplierInfo,
    createdAt: String,
    currentStatus: OrderStatus,
    tracking: List<OrderStatus>,
    postPayAllowed: Boolean,
    deliveryType: String?,
    cancellable: Boolean,
) : OrderDetails(
    id = id,
    items = items,
    amount_to_pay = amountToPay,
    orderSupplierInfo = orderSupplierInfo,
    created_at = createdAt,
    current_status = currentStatus,
    tracking = tracking,
    post_pay_allowed = postPayAllowed,
    delivery_type = deliveryType,
    cancellable = cancellable,
)
