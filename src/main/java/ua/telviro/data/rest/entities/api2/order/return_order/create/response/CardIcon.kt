/*
 * Holds png and svg strings for the card_icon of ReturnCard.
 */
package ua.telviro.data.rest.entities.api2.order.return_order.create.response

data class CardIcon(
    val png: String,
    val svg: String
)
