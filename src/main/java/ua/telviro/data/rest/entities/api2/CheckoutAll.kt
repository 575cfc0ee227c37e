package ua.telviro.data.rest.entities.api2

import ua.telviro.data.rest.entities.api2.basket.BasketButton

/**
 * Field names match JSON keys directly, so none needs a SerializedName.
 */
data class CheckoutAll(
    val title: String?,
    val old_price: Int?,
    val price: Int?,
    val kastacard_price: NortazoCardPrice?,
    val button: BasketButton?,
    val url: String?
)
