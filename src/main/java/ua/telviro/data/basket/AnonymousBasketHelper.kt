/*
 * Keeps an anonymous shopping basket as one JSON array string in TinyDB storage under a single
 * key. Each operation reads and parses the whole array, builds a changed list and writes the whole
 * array back, so nothing is held in memory between calls. Items are keyed by bpi: adding an
 * existing bpi is ignored, while removing or updating acts on every matching item. The two list
 * properties convert the stored items into the info and update request types.
 */
package ua.telviro.data.basket

import android.content.Context
import com.google.gson.Gson
import ua.telviro.data.rest.entities.api2.AnonymousBasketInfoItemList
import ua.telviro.data.rest.entities.api2.AnonymousBasketItem
import ua.telviro.data.rest.entities.api2.AnonymousBasketUpdateItemList
import ua.telviro.utils.TinyDB

private const val BASKET_ITEMS_LIST = "basket_items_list"

class AnonymousBasketHelper(val context: Context) {

    private fun getBasketItems(): List<AnonymousBasketItem> {
        val jsonString = TinyDB(context).getString(BASKET_ITEMS_LIST)
        // A missing or empty stored string counts as an empty basket.
        if (jsonString.isNullOrEmpty()) return emptyList()

        val itemsArray = Gson().fromJson(jsonString, Array<AnonymousBasketItem>::class.java)
        return itemsArray.toList()
    }

    private fun isExistItem(bpi: String): Boolean {
        return getBasketItems().any { it.bpi == bpi }
    }

    private fun saveToDB(list: List<AnonymousBasketItem>) {
        TinyDB(context).putString(BASKET_ITEMS_LIST, Gson().toJson(list))
    }

    fun addItemToBasket(item: AnonymousBasketItem) {
        // Duplicates are detected by bpi alone, so adding the same bpi with another quantity
        // leaves the stored item unchanged.
        if (isExistItem(item.bpi)) return

        val basketItems = getBasketItems().toMutableList()
        basketItems.add(item)
        saveToDB(basketItems)
    }

    fun clearBasket(){
        TinyDB(context).remove(BASKET_ITEMS_LIST)
    }

    val anonymousBasketInfoItemList: AnonymousBasketInfoItemList get() {
        return AnonymousBasketInfoItemList(getBasketItems().map { it.toAnonymousBasketInfoItem() })
    }

    val anonymousBasketUpdateItemList: AnonymousBasketUpdateItemList get() {
        return AnonymousBasketUpdateItemList(getBasketItems().map { it.toAnonymousBasketUpdateItem() })
    }

    val isBasketEmpty: Boolean get() {
        return getBasketItems().isEmpty()

    }

    fun removeItemFromBasket(bpi: String) {
        val basketItems = getBasketItems().filter { it.bpi != bpi }
        saveToDB(basketItems)
    }

    fun updateItemInBasket(
        bpi: String,
        quantity: Int,
    ) {
        // An unknown bpi leaves every item as it was, but the list is still written back.
        val updatedBasketItems = getBasketItems().map { item ->
            if (item.bpi == bpi) {
                item.copy(quantity = quantity)
            } else {
                item
            }
        }
        saveToDB(updatedBasketItems)
    }

}
