/*
 * Holds one advantage entry: an image URL from the JSON key "png-url", a title and a description.
 */
package ua.telviro.data.rest.entities.api2.onboarding

import com.google.gson.annotations.SerializedName

data class AdvantageComponent(
    @SerializedName("png-url")
    val url: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null
)
