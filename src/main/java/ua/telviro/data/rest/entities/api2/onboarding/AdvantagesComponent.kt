/*
 * An onboarding component with a title and a list of advantage entries, parcelled as JSON by its
 * base class.
 */
package ua.telviro.data.rest.entities.api2.onboarding

import com.google.gson.annotations.SerializedName

data class AdvantagesComponent (
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("advantages")
    val advantages: List<AdvantageComponent>? = null
): BaseOnboardingComponent()
