/*
 * Layout holding the button text and a list of steps; the "button-text" key is mapped with
 * SerializedName because its hyphen is not valid in a Kotlin name.
 */
package ua.telviro.data.rest.entities.api2.preonboarding

import com.google.gson.annotations.SerializedName

data class PreOnboardingLayout(
    @SerializedName("button-text")
    val buttonText: String?,
    val steps: List<PreOnboardingStep>?
)
