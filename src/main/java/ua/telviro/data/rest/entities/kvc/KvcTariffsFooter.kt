/*
 * Footer of the tariffs section: a list of links and a date string.
 */
package ua.telviro.data.rest.entities.kvc

import com.google.gson.annotations.SerializedName

data class KvcTariffsFooter(
    @SerializedName("links") val links: List<KvcLink>,
    @SerializedName("date") val date: String
)
