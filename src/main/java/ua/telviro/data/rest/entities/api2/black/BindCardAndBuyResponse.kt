/*
 * Wraps the single CheckoutCard that Gson reads from the card key.
 */
package ua.telviro.data.rest.entities.api2.black

import com.google.gson.annotations.SerializedName

import ua.telviro.data.rest.entities.api2.CheckoutCard

data class BindCardAndBuyResponse(
    @SerializedName("card")
    val card: CheckoutCard
)
