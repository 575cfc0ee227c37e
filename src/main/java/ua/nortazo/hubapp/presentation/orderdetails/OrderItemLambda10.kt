/*
 * Holds a private callback on an `OrderItem` that does nothing, visible only here.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import ua.nortazo.hubapp.domain.model.OrderItem

private val OrderItemLambda10: (OrderItem) -> Unit = {}
