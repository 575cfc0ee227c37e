/*
 * Request body holding an integer card value and a tax code, which Gson serializes under the JSON
 * key "tax-code".
 */
package ua.telviro.data.rest.entities.api2.cashback.request

import com.google.gson.annotations.SerializedName

data class WithdrawCashBackBody(
        val card: Int,
        @SerializedName("tax-code")
        val taxCode: String
)
