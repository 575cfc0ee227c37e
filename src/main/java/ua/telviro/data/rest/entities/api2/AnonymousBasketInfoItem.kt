/*
 * One basket entry: a bpid string and a mutable quantity.
 */
package ua.telviro.data.rest.entities.api2

data class AnonymousBasketInfoItem(
        val bpid: String,
        var quantity: Int)
