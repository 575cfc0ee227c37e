/*
 * One tariff row, where the JSON key html is read into htmlValue.
 */
package ua.telviro.data.rest.entities.kvc

import com.google.gson.annotations.SerializedName

data class KvcTariffItem(
    @SerializedName("label") val label: String,
    @SerializedName("html")  val htmlValue: String
)
