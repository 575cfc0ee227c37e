/*
 * Pairs a bpid with a quantity; the secondary constructor copies both values from a BasketItem's
 * bpi and quantity.
 */
package ua.telviro.data.rest.entities.api2

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class CheckoutSkuItem(
        var bpid: Long = 0,
        var quantity: Int = 0) {

    constructor(item: BasketItem) : this(item.bpi, item.quantity)
}
