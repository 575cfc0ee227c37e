/*
 * One list entry; only value, read from key "v", is required, while image URL and label may be
 * absent.
 */
package ua.telviro.data.rest.entities.api2.onboarding

import com.google.gson.annotations.SerializedName

data class SelectOption(

    @SerializedName("png-url")
    val url: String? = null,

    @SerializedName("label")
    val label: String? = null,

    @SerializedName("v")
    val value: String

)
