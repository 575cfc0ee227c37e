/*
 * Carries a removed basket item with two positions; get returns that item.
 */
package ua.telviro.ui.basket

import ua.telviro.data.rest.entities.api2.BasketItem

class RemoveProductEvent(val basketItem: BasketItem, val position: Int, val listPosition: Int) {

    fun get(): BasketItem = basketItem
}
