/*
 * Onboarding component holding a nullable row of Button entries, parcelled by its base class.
 */
package ua.telviro.data.rest.entities.api2.onboarding

import com.google.gson.annotations.SerializedName

data class ButtonsRowComponent(
    @SerializedName("buttons")
    val buttons: List<Button>? = null
) : BaseOnboardingComponent()
