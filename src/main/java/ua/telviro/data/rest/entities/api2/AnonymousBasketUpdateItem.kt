/*
 * Basket update entry: bpi, mutable quantity and an optional source.
 */
package ua.telviro.data.rest.entities.api2

data class AnonymousBasketUpdateItem(val bpi: String,
                                     var quantity: Int,
                                     var source: Source? = null)
