/*
 * One step of a steps section: an icon string and its text.
 */
package ua.telviro.data.rest.entities.kvc

import com.google.gson.annotations.SerializedName

data class KvcStepItem(
    @SerializedName("icon") val icon: String,
    @SerializedName("text") val text: String
)
