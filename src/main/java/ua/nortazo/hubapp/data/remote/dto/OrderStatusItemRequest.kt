/*
 * Names one order line by its id and the quantity sent for it.
 */
package ua.nortazo.hubapp.data.remote.dto

import com.google.gson.annotations.SerializedName

data class OrderStatusItemRequest(
    @SerializedName("line_id") val lineId: Long,
    @SerializedName("quantity") val quantity: Int,
)
