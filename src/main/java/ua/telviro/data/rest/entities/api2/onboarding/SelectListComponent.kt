/*
 * Gson model of an onboarding select list: options laid out in a grid of columnsCount columns,
 * with separate post endpoints for selecting and unselecting a value.
 */
package ua.telviro.data.rest.entities.api2.onboarding

import com.google.gson.annotations.SerializedName

data class SelectListComponent(
    @SerializedName("columns-count")
    val columnsCount: Int,

    @SerializedName("select-partial-post-url")
    val selectUrl: String,

    @SerializedName("unselect-partial-post-url")
    val unselectUrl: String,

    @SerializedName("selected-values")
    val selectedValues: List<String> = emptyList(),

    @SerializedName("options")
    val options: List<SelectOption>

) : BaseOnboardingComponent()
