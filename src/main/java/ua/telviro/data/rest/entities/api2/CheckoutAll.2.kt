package ua.telviro.data.rest.entities.api2

import ua.telviro.data.rest.entities.api2.basket.BasketButton

/**
 * Fixed sample values; nothing in this object is derived from the others, so changing one field
 * does not update the rest.
 */
val checkoutAllMock = CheckoutAll(
    actionName = "Всього (2 товари)",
    priceToPay = 1460,
    price = 760,
    cardPrice = NortazoCardPrice(
        actionName = "з Shop Visa Card",
        cutPriceFromPurchase = 608,
        cardIsConnected = true,
    ),
    button = BasketButton(
        dsType = null,
        title = "Купити за 760 ₴",
        subtitle = "Оформити все",
        link = "https://shop.example/checkout/",
    ),
    cardAdAction = null,
)
