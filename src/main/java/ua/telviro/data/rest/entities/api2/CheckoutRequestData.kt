/*
 * Builds the sku list for a checkout request. The constructor flattens the items of each
 * BasketList into CheckoutSkuItem entries, and later addItem calls append to the same list. Null
 * groups, item lists and items are skipped.
 */
package ua.telviro.data.rest.entities.api2

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class CheckoutRequestData(items: List<BasketList>?) {
    var skus: MutableList<CheckoutSkuItem> = ArrayList()

    init {
        addItems(items)
    }

    fun addItem(bpi: Long, quantity: Int) {
        skus.add(CheckoutSkuItem(bpi, quantity))
    }

    fun addItems(items: List<BasketList>?) {
        items?.forEach {
            it.items?.forEach {
                addItem(it)
            }
        }
    }

    fun addItem(item: BasketItem?) {
        item?.let {
            skus.add(CheckoutSkuItem(it))
        }
    }
}
