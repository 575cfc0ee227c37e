/*
 * Basket button whose text is always present, while action, cost and url may be null.
 */
package ua.telviro.data.rest.entities.api2.basket

data class BasketButton(
    val action: ActionBasketButton?,
    val cost: String?,
    val text: String,
    val url: String?,
)
