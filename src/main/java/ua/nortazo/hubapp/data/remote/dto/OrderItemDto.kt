/*
 * Holds one line of an order as Gson reads it from JSON, keyed by @SerializedName. Only id and
 * quantity are non-null, so every other field may be null.
 */
package ua.nortazo.hubapp.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * lineId is a Long while id is an Int, so these two numeric keys have different ranges.
 */
data class OrderItemDto(
    @SerializedName("id") val id: Int,
    @SerializedName("line_id") val lineId: Long? = null,
    @SerializedName("brand") val brand: String?,
    @SerializedName("kind") val kind: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("size") val size: String?,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("current_quantity") val currentQuantity: Int?,
    @SerializedName("paid_price") val paidPrice: Double?,
    @SerializedName("new_price") val newPrice: Double?,
    @SerializedName("image") val image: String?,
    @SerializedName("color") val color: String?,
    @SerializedName("supplier_price") val supplierPrice: Double?
)
