/*
 * Order-details UI state: Idle carries nothing, while FullOrderDetails holds mutable, nullable
 * order details and a warehouse address for the map.
 */
package ua.telviro.ui.orders.details.compose.details

import ua.telviro.data.rest.entities.api2.OrderDetails
import ua.telviro.data.rest.entities.api2.WarehouseAddress

sealed class OrderDetailsState {
    data class FullOrderDetails(
        var orderDetails: OrderDetails? = null,
        var addressForMap: WarehouseAddress? = null,
    ) : OrderDetailsState()

    object Idle : OrderDetailsState()
}
