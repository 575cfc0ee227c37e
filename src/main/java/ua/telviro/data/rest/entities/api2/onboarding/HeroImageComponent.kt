/*
 * Onboarding component holding an optional image URL from JSON key "png-url".
 */
package ua.telviro.data.rest.entities.api2.onboarding

import com.google.gson.annotations.SerializedName

data class HeroImageComponent(
        @SerializedName("png-url")
        val url: String? = null
) : BaseOnboardingComponent()
