/*
 * Describes one button in a row: image URL, label, post URL and action, all nullable, and an
 * enabled flag that defaults to false.
 */
package ua.telviro.data.rest.entities.api2.onboarding

import com.google.gson.annotations.SerializedName

data class Button(
    @SerializedName("png-url")
    val url: String? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("post-url")
    val postUrl: String? = null,
    @SerializedName("enabled?")
    val enabled: Boolean = false,
    @SerializedName("action")
    val action: String? = null
)
