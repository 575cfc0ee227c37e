/*
 * Holds a checkout summary of a title, integer prices, a nested card price and a button. The
 * fields have no SerializedName, so Gson uses their names as the JSON keys. checkoutAllMock is a
 * fixed instance built from literals.
 */
package ua.telviro.data.rest.entities.api2

import ua.telviro.data.rest.entities.api2.basket.BasketButton

data class CheckoutAll(
    val title: String?,
    val old_price: Int?,
    val price: Int?,
    val kastacard_price: NortazoCardPrice?,
    val button: BasketButton?,
    val url: String?
)

/**
 * The url field and several nested fields are deliberately left null.
 */
val checkoutAllMock = CheckoutAll(
    title = "Всього (2 товари)",
    old_price = 1460,
    price = 760,
    kastacard_price = NortazoCardPrice(
        title = "з Shop Visa Card",
        price = 608,
        isFirstBuy = null,
    ),
    button = BasketButton(
        action = null,
        cost = null,
        text = "Купити за 760 ₴",
        url = "https://shop.example/checkout/",
    ),
    url = null,
)
