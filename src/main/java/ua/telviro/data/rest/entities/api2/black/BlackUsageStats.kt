/*
 * Gson-decoded totals for cashback and delivery costs, each held as an Int.
 */
package ua.telviro.data.rest.entities.api2.black

import com.google.gson.annotations.SerializedName

data class BlackUsageStats(

    @SerializedName("total-cashback")
    val totalCashback: Int,
    @SerializedName("total-delivery-costs")
    val totalDeliveryCosts: Int
)
