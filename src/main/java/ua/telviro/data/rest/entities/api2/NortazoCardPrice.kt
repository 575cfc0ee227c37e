/*
 * Price entry: title, integer price and first-buy flag, each nullable.
 */
package ua.telviro.data.rest.entities.api2

data class NortazoCardPrice(
    val title: String?,
    val price: Int?,
    val isFirstBuy: Boolean?
)
