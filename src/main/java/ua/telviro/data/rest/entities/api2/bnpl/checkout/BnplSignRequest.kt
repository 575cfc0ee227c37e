/*
 * Gson writes otpCode and orderCode under the keys otp-code and order-code.
 */
package ua.telviro.data.rest.entities.api2.bnpl.checkout

import com.google.gson.annotations.SerializedName

data class BnplSignRequest(
    @SerializedName("otp-code")
    val otpCode: String,
    @SerializedName("order-code")
    val orderCode: String
)
