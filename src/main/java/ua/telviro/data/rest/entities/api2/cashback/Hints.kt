/*
 * Text hints about tax and withdrawal, which Gson reads from the annotated JSON keys.
 */
package ua.telviro.data.rest.entities.api2.cashback

import com.google.gson.annotations.SerializedName

data class Hints(
    @SerializedName("tax")
    val tax: String,
    @SerializedName("tax-hint")
    val taxHint: String,
    @SerializedName("withdraw")
    val withdraw: String
)
