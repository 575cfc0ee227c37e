/*
 * Maps an order to its id string, used as a lazy-list item key.
 */
package ua.nortazo.hubapp.presentation.orders

import ua.nortazo.hubapp.domain.model.Order

internal class OrderIdSelector : (Order) -> String {

    override fun invoke(order: Order): String {
        return order.id
    }
}
