/*
 * Builds the analytics event object for order actions: the event name and an optional product list
 * go to BaseAnalyticObject, and the companion holds the string keys used with such events. Two
 * helpers prepare values for these events. One turns a payment method into a short code. The other
 * flattens basket lists into Product entries that carry running positions.
 */
package ua.telviro.data.analytics.models

import ua.telviro.data.rest.entities.api2.BasketList
import ua.telviro.data.rest.entities.api2.Payment

class OrderAnalyticObject(event: String, products: List<Product>?) :
    BaseAnalyticObject(event = event, products = products) {

    /**
     * No-argument form that passes an empty event name and no product list.
     */
    constructor() : this("", null)

    companion object {
        const val BONUSES = "bonuses"
        const val DELIVERY_TYPE = "delivery_type"
        const val LIST_POSITION = "list_position"
        const val CART = "cart"
        const val PLACE = "place"
        const val ORDER = "order"
        const val ORDER_METHOD = "order_method"
        const val ORDER_MAKE = "order_make"
        const val OTHER = "other"
        const val PURCHASE = "purchase"
        const val MAKE_ALL = "make_all"
        const val MAKE_ONE = "make_one"
        // Способ оплаты
        const val PAYMENT_METHOD = "payment_method"
        const val VALUE = "value"
        const val TRANSACTION_ID = "transaction_id"
        // Саджест
        const val SEARCH_SUGGEST = "search_suggest"
        const val SHIPPING = "shipping"

        // Null and NOT_SET give null, so no payment code is produced. The four listed methods map
        // to fixed codes, and any other enum value falls back to its name in lowercase.
        fun getClickHousePaymentMethod(method: Payment.PaymentMethod?): String? {
            return when (method) {
                null, Payment.PaymentMethod.NOT_SET -> null
                Payment.PaymentMethod.CARD -> "dtapow"
                Payment.PaymentMethod.CASH -> "dtapod"
                Payment.PaymentMethod.PERSONAL_ACCOUNT -> "pa"
                Payment.PaymentMethod.TERMINAL -> "dtaterm"
                else -> method.name.lowercase()
            }
        }

        fun getProductsInfo(basketList: List<BasketList>?,
                            useIndex: Boolean = true): List<Product> {
            // When useIndex is true, i starts at 0 and grows by one before each add, so numbering
            // starts at 1 and runs on across baskets. For example, baskets with 2 and 1 items give
            // indexes 1, 2, 3. When useIndex is false, i stays null and every index is null.
            var i: Int? = if (useIndex) 0 else null
            val result = ArrayList<Product>()
            basketList?.forEach { basket ->
                basket.items?.forEach { item ->
                    // Индекс +1 если используем его
                    if (useIndex)
                        i = i?.plus(1)

                    result.add(Product(
                        id = item.id.toInt(),
                        pp_id = item.pp_id,
                        color_id = item.pp_color_id,
                        price = item.price,
                        campaign_id = item.campaign_id,
                        index = i,
                        quantity = item.quantity)
                    )

                }
            }
            // A null basketList or a basket with null items adds nothing, so the result is never
            // null and may be empty.
            return result
        }
    }

}
