/*
 * Pairs a binding status with a card id, which Gson leaves null when the key is absent.
 */
package ua.telviro.data.rest.entities.api2.bank

import com.google.gson.annotations.SerializedName

data class BindCardStatusResponse(
    @SerializedName("status")
    val status: BindCardStatusEnum,
    @SerializedName("card_id")
    val cardId: Int?
)
