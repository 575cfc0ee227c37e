/*
 * Holds one page of orders and actions parsed by Gson, plus a next-page cursor and has_more flag.
 */
package ua.nortazo.hubapp.data.remote.dto

import com.google.gson.annotations.SerializedName

data class OrderListResponse(
    @SerializedName("actions") val actions: List<ActionDto>,
    @SerializedName("items") val items: List<OrderDto>,
    @SerializedName("next_cursor") val nextCursor: String?,
    @SerializedName("has_more") val hasMore: Boolean,
)
