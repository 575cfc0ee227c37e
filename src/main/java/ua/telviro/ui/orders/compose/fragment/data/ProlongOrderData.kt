package ua.telviro.ui.orders.compose.fragment.data

import ua.telviro.data.rest.entities.api2.order.ParcelTtlResponse

/**
 * The result of prolonging the storage of order [orderId]: the order's new parcel_ttl.
 */
data class ProlongOrderData(
    val orderId: String,
    val parcelTtlResponse: ParcelTtlResponse
)
