/*
 * One element of ActionDto.fields: a name plus a required flag.
 */
package ua.nortazo.hubapp.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ActionFieldDto(
    @SerializedName("name") val name: String,
    @SerializedName("required") val required: Boolean
)
