/*
 * Describes an option picker laid out in columnsCount columns, with separate post URLs for
 * selecting and unselecting, and an optional selectedValue for the current choice.
 */
package ua.telviro.data.rest.entities.api2.onboarding

import com.google.gson.annotations.SerializedName

data class SelectComponent(
    @SerializedName("columns-count") val columnsCount: Int,
    @SerializedName("select-partial-post-url") val selectUrl: String,
    @SerializedName("unselect-partial-post-url") val unselectUrl: String,
    @SerializedName("selected-value") val selectedValue: String? = null,
    @SerializedName("options") val options: List<SelectOption>
) : BaseOnboardingComponent()
