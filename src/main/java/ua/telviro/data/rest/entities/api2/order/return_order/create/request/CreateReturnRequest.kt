/*
 * Request body pairing an order code with its list of per-item return entries.
 */
package ua.telviro.data.rest.entities.api2.order.return_order.create.request

data class CreateReturnRequest(
    val order_code: String,
    val products: ArrayList<ProductReturnBodyItem>
)
