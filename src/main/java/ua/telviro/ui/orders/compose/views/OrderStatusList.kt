package ua.telviro.ui.orders.compose.views

import ua.telviro.data.rest.entities.api2.OrderDetails
import ua.telviro.data.rest.entities.api2.OrderStatus

/**
 * The statuses of [orderDetails] in tracking order; callers look the current status up in it by
 * name to reach its parcel_ttl.
 */
fun getOrderStatusList(orderDetails: OrderDetails): List<OrderStatus> = orderDetails.tracking
