/*
 * Per-item return entry: basket item id, quantity, and the reason as a nullable string rather than
 * a ReturnReason.
 */
package ua.telviro.data.rest.entities.api2.order.return_order.create.request

data class ProductReturnBodyItem(
    val basketitem_id: Int,
    var quantity: Int,
    var reason: String?
)
