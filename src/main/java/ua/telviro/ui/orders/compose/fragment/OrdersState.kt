/*
 * Lists the states the orders screen can be in; only ShowPayFragment and ErrorState carry data, a
 * checkout card or the failure.
 */
package ua.telviro.ui.orders.compose.fragment

import ua.telviro.data.rest.entities.api2.CheckoutCard

sealed class OrdersState {
    object OrdersList : OrdersState()
    object EmptyOrders : OrdersState()
    object Idle : OrdersState()
    object NoAuthState : OrdersState()
    data class ShowPayFragment(val card: CheckoutCard) : OrdersState()
    data class ErrorState(val throwable: Throwable) : OrdersState()
}
