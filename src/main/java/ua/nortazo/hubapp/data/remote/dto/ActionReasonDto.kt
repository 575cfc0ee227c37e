/*
 * One element of ActionDto.reasons, pairing a code with its label.
 */
package ua.nortazo.hubapp.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ActionReasonDto(
    @SerializedName("code") val code: String,
    @SerializedName("label") val label: String
)
