/*
 * Groups basket items and walks both nesting levels to total quantities or look one up.
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName

data class BasketGroupedList(@SerializedName("checkout-all-enabled") var checkoutAllEnabled: Boolean = false,
                             @SerializedName("checkout-all") @JvmField var checkoutAll: CheckoutAll? = null,
                             @JvmField var items: MutableList<BasketList>? = null) {

    val basketItemCount: Int get() {
        // Null lists at either level count as 0.
        return items?.sumBy { it.items?.sumBy { it.quantity } ?: 0 } ?: 0
    }

    fun getCount(uuid: String, bpi: Long): Int {
        items?.map { x ->
            x.items?.map { y ->
                if (y.mProductInfo?.uuid == uuid && y.bpi == bpi) {
                    // The non-local return ends getCount at the first match on both uuid and bpi.
                    return y.quantity
                }
            }
        }
        return 0
    }
}
