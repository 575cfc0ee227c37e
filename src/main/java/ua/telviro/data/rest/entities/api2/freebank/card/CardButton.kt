/*
 * Holds one button caption, read by Gson from the JSON key text.
 */
package ua.telviro.data.rest.entities.api2.freebank.card

import com.google.gson.annotations.SerializedName

data class CardButton(
    @SerializedName("text")
    val text: String
)
