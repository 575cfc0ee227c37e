/*
 * Groups an optional hint, a CardIcon and a required label string.
 */
package ua.telviro.data.rest.entities.api2.order.return_order.create.response

data class ReturnCard(
    val card_hint: String?,
    val card_icon: CardIcon,
    val card_label: String
)
