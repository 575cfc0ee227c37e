/*
 * Describes a labeled picker whose options are split into groups, with an optional heading over
 * the group list.
 */
package ua.telviro.data.rest.entities.api2.onboarding

import com.google.gson.annotations.SerializedName

data class SelectGroupedComponent(
    @SerializedName("label") val label: String,
    @SerializedName("groups-label") val groupsLabel: String? = null,
    @SerializedName("groups") val groups: List<GroupComponent>
) : BaseOnboardingComponent()
