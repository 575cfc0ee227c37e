/*
 * Basket entry with an optional source; it converts to an info item, which drops source, or to an
 * update item, which keeps it.
 */
package ua.telviro.data.rest.entities.api2

data class AnonymousBasketItem(val bpi: String,
                               var quantity: Int,
                               var source: Source? = null) {
    fun toAnonymousBasketInfoItem() = AnonymousBasketInfoItem(bpi, quantity)

    fun toAnonymousBasketUpdateItem() = AnonymousBasketUpdateItem(bpi, quantity, source)

}
