package ua.telviro.data.rest.entities.api2.onboarding

import com.google.gson.annotations.SerializedName

/**
 * @param description is not optional
 */
data class HintComponent(
        @SerializedName("png-url")
        val url: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("description")
        val description: String,
        @SerializedName("bg-color")
        val bgColor: String? = null
) : BaseOnboardingComponent()
