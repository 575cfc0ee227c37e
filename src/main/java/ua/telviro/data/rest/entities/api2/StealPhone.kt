/*
 * Gson request body: a phone, an optional OTP, and a "steal?" flag defaulting to true.
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName

data class StealPhone(
    val phone: String,

    val otp: Int? = null,

    @SerializedName("steal?")
    val steal: Boolean = true,
)
