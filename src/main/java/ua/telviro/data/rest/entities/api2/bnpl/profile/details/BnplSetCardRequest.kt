/*
 * Gson payload pairing an integer card ID with an order code, under the keys "card-id" and
 * "order-code".
 */
package ua.telviro.data.rest.entities.api2.bnpl.profile.details

import com.google.gson.annotations.SerializedName

data class BnplSetCardRequest(
    @SerializedName("card-id")
    val cardId: Int,
    @SerializedName("order-code")
    val orderCode: String
)
