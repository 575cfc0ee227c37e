/*
 * Holds one page of orders and whether the server reports further pages.
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName

data class OrderDetailsList(
    @JvmField
    var items: List<OrderDetails>? = null,
    @SerializedName("has_next")
    var isLoadMoreOrdersAvailable: Boolean = false,
)
