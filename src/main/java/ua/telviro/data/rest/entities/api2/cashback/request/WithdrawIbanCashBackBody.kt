/*
 * Request body with three required strings; Gson writes taxCode under the hyphenated key
 * "tax-code".
 */
package ua.telviro.data.rest.entities.api2.cashback.request

import com.google.gson.annotations.SerializedName

data class WithdrawIbanCashBackBody(
    val fullname: String,
    @SerializedName("tax-code") val taxCode: String,
    val iban: String
)
