/*
 * Holds one text element of an onboarding screen, with an optional color and a
 * horizontal-centering flag that defaults to false.
 */
package ua.telviro.data.rest.entities.api2.onboarding

import com.google.gson.annotations.SerializedName

data class OnboardingTextComponent(
    @SerializedName("text") val text: String,
    @SerializedName("color") val color: String? = null,
    @SerializedName("x-centered?") val xCentered: Boolean = false
) : BaseOnboardingComponent()
