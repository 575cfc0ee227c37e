/*
 * A stat tile from JSON, with icon, label and value all kept as strings.
 */
package ua.telviro.data.rest.entities.kvc

import com.google.gson.annotations.SerializedName

data class KvcStatItem(
    @SerializedName("icon")  val icon: String,
    @SerializedName("label") val label: String,
    @SerializedName("value") val value: String
)
