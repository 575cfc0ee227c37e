package ua.nortazo.hubapp.data.remote.dto

import com.google.gson.annotations.SerializedName

// ── Order Details ────────────────────────────────────────────────────

data class OrderDetailsDto(
    @SerializedName("order_id") val orderId: String,
    @SerializedName("status") val status: String,
    @SerializedName("status_label") val statusLabel: String?,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("dont_call_me") val dontCallMe: Boolean? = null,
    @SerializedName("buyer") val buyer: BuyerDto,
    @SerializedName("delivery") val delivery: DeliveryDto?,
    @SerializedName("payment") val payment: PaymentDto?,
    @SerializedName("items") val items: List<OrderItemDto>,
    @SerializedName("actions") val actions: List<ActionDto>?,
    @SerializedName("cancellation_reason") val cancellationReason: String?
)
