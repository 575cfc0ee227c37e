/*
 * Holds png and svg strings; ReturnDeliveryService uses it as ds_icon.
 */
package ua.telviro.data.rest.entities.api2.order.return_order.create.response

data class DsIcon(
    val png: String,
    val svg: String
)
