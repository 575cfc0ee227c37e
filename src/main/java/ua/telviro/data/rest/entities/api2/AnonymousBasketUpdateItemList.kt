/*
 * Holds a list of basket update entries under items.
 */
package ua.telviro.data.rest.entities.api2

data class AnonymousBasketUpdateItemList(val items: List<AnonymousBasketUpdateItem>)
