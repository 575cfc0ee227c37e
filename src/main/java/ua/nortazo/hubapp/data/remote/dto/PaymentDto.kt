/*
 * Payment figures for an order read by Gson; only totalAmount is non-null, and only toPay has a
 * default.
 */
package ua.nortazo.hubapp.data.remote.dto

import com.google.gson.annotations.SerializedName

data class PaymentDto(
    @SerializedName("total_amount") val totalAmount: Double,
    @SerializedName("delivery_cost") val deliveryCost: Double?,
    @SerializedName("bonus") val bonus: Double?,
    @SerializedName("paid_sum") val paidSum: Double?,
    @SerializedName("to_pay") val toPay: Double? = null,
    @SerializedName("method") val method: String?,
)
