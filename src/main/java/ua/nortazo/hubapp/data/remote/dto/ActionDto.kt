/*
 * Gson maps an action's JSON into status and label strings plus lists of field and reason objects.
 */
package ua.nortazo.hubapp.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ActionDto(
    @SerializedName("status") val status: String,
    @SerializedName("label") val label: String,
    @SerializedName("fields") val fields: List<ActionFieldDto>,
    @SerializedName("reasons") val reasons: List<ActionReasonDto>
)
