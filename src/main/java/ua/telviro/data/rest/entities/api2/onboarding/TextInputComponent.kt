/*
 * Gson model of an onboarding text field that posts its entry to url, with optional prefilled
 * value.
 */
package ua.telviro.data.rest.entities.api2.onboarding

import com.google.gson.annotations.SerializedName

data class TextInputComponent(

    @SerializedName("placeholder")
    val placeholder: String,

    @SerializedName("v")
    val value: String? = null,

    @SerializedName("partial-post-url")
    val url: String,

    @SerializedName("required")
    val required: Boolean,

    @SerializedName("format-pattern")
    val formatPattern: String? = null,

    @SerializedName("format-hint")
    val formatHint: String? = null

) : BaseOnboardingComponent()
