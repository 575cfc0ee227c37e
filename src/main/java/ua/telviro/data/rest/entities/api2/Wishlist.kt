/*
 * Holds wishlist items and a has-next flag, the flag taken from the "has-next" JSON key via Gson,
 * and can join item texts or collect product ids.
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName

data class Wishlist(
        @JvmField
        var items:List<WishlistItem>? = null,
        @SerializedName("has-next")
        var hasNext:Boolean = false
) {
    /**
     * Copies the given list into a new mutable list and sets hasNext to false.
     */
    constructor(items: List<WishlistItem>) : this(items.toMutableList(), false)

    /**
     * Starts with an empty list, not null, and hasNext false.
     */
    constructor() : this(ArrayList(), false)

    /**
     * Joins item strings with no separator. Null items give "".
     */
    override fun toString(): String {

        items?.run {
            return joinToString("", transform = ::itemToString)
        }

        return "";
    }

    /**
     * Gathers the productUuid of each item in list order, leaves out null ids and returns an empty
     * list when items is null.
     */
    fun getProductIds(): MutableList<String> {
        var productIds = mutableListOf<String>()
        items?.forEach { it.productUuid?.run {
            productIds.add(this)
        } }

        return productIds
    }
}

private fun itemToString(item: WishlistItem): CharSequence {
    return item.toString()
}
