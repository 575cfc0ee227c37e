/*
 * Gson model of one hero entry: an icon string plus text.
 */
package ua.telviro.data.rest.entities.kvc

import com.google.gson.annotations.SerializedName

data class KvcHeroItem(
    @SerializedName("icon") val icon: String,
    @SerializedName("text") val text: String
)
