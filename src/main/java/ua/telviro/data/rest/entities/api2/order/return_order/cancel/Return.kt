/*
 * Immutable return record: code, state, the ttn string and a can_cancel flag.
 */
package ua.telviro.data.rest.entities.api2.order.return_order.cancel

data class Return(
    val can_cancel: Boolean,
    val code: String,
    val state: String,
    val ttn: String
)
