/*
 * Holds one order summary as Gson reads it from JSON, with each property bound to its snake_case
 * key by @SerializedName. Only thumbnailUrl and createdAt are declared nullable.
 */
package ua.nortazo.hubapp.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties by reflection, so Kotlin non-null types are not checked against the
 * payload.
 */
data class OrderDto(
    @SerializedName("order_id") val orderId: String,
    @SerializedName("status") val status: String,
    @SerializedName("status_label") val statusLabel: String,
    @SerializedName("thumbnail_url") val thumbnailUrl: String?,
    @SerializedName("items_count") val itemsCount: Int,
    @SerializedName("buyer_name") val buyerName: String,
    @SerializedName("minutes_till_penalty") val minutesTillPenalty: Int,
    @SerializedName("total_amount") val totalAmount: Double,
    @SerializedName("created_at") val createdAt: String?
)
