/*
 * Per-item return selection: only basketitem_id is fixed, while quantity, the product ids, the
 * optional price and reason, and isChecked can be changed in place.
 */
package ua.telviro.data.rest.entities.api2.order.return_order.create.request

import ua.telviro.data.rest.entities.api2.order.return_order.create.response.ReturnReason

data class ProductReturn(
    val basketitem_id: Int,
    var quantity: Int,
    var product_id: Int,
    var product_pp_id: Int,
    var product_color_id: Int,
    var price: Float?,
    var reason: ReturnReason?,
    var isChecked: Boolean
)
