/*
 * Gson-mapped data for a card top-up: an amount and an optional source card id.
 */
package ua.telviro.data.rest.entities.api2.freebank.card.topup

import com.google.gson.annotations.SerializedName

data class TopUpNortazoCard(
    @SerializedName("amount") val amount: Double,
    @SerializedName("from-card-id") val fromCardId: Int?
)
