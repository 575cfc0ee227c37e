/*
 * Describes one returnable basket item; only the three id fields are var, so they can be
 * reassigned after construction.
 */
package ua.telviro.data.rest.entities.api2.order.return_order.create.response

data class ReturnProduct(
    val basketitem_id: Int,
    val image: String?,
    val name: String,
    var product_id: Int,
    var product_pp_id: Int,
    var product_color_id: Int,
    val price: Float?,
    val quantity: Int,
    val reason: ReturnReason?,
    val size: String?,
    val total_price: Int?,
    val available_return_quantity: Int?,
)
