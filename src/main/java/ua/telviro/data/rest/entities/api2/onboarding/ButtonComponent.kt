/*
 * One-button onboarding component with a label, a post URL, and full-width and sticky-bottom flags
 * that are both false by default; its base class parcels it.
 */
package ua.telviro.data.rest.entities.api2.onboarding

import com.google.gson.annotations.SerializedName

data class ButtonComponent(
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("post-url")
    val postUrl: String? = null,
    @SerializedName("full-width?")
    val fullWidth: Boolean = false,
    @SerializedName("sticky-bottom?")
    val stickyBottom: Boolean = false
) : BaseOnboardingComponent()
