/*
 * Carries a status change for one order, keyed by order id, to be serialized by Gson.
 */
package ua.nortazo.hubapp.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Optional fields default to null, so Gson's default settings leave them out of the JSON.
 */
data class OrderStatusRequest(
    @SerializedName("order_id") val orderId: String,
    @SerializedName("status") val status: String,
    @SerializedName("reason") val reason: String? = null,
    @SerializedName("items") val items: List<OrderStatusItemRequest>? = null,
    @SerializedName("number") val number: String? = null,
    @SerializedName("courier_service") val courierService: String? = null,
    @SerializedName("delivery_cost") val deliveryCost: Double? = null,
)
