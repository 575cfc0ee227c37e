/*
 * Gson model of a link: display text plus its url string.
 */
package ua.telviro.data.rest.entities.kvc

import com.google.gson.annotations.SerializedName

data class KvcLink(
    @SerializedName("text") val text: String,
    @SerializedName("url") val url: String
)
