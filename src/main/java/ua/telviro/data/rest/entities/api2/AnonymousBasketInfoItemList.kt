/*
 * Holds a list of basket info items under skus.
 */
package ua.telviro.data.rest.entities.api2

data class AnonymousBasketInfoItemList(
        val skus: List<AnonymousBasketInfoItem>)
