/*
 * Like ReturnCard, but adds ds_price, kept as a String, not a number.
 */
package ua.telviro.data.rest.entities.api2.order.return_order.create.response

data class ReturnDeliveryService(
    val ds_hint: String?,
    val ds_icon: DsIcon,
    val ds_label: String,
    val ds_price: String
)
