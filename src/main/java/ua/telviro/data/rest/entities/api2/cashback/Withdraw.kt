/*
 * Gson-mapped withdrawal summary read from hyphenated JSON keys, where the fee, full, withdrawn
 * and tax amounts all arrive as preformatted strings.
 */
package ua.telviro.data.rest.entities.api2.cashback

import com.google.gson.annotations.SerializedName

data class Withdraw(
        @SerializedName("amount-fee") val amountFee: String,
        @SerializedName("amount-full") val amountFull: String,
        @SerializedName("amount-withdraw") val amountWithdraw: String,
        @SerializedName("hints") val hints: Hints?,
        @SerializedName("is-active") val isActive: Boolean,
        @SerializedName("tax-total") val taxTotal: String)
