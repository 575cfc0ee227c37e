/*
 * Gson-mapped id and value strings, read from JSON keys of those names.
 */
package ua.telviro.data.rest.entities.api2.black

import com.google.gson.annotations.SerializedName

data class UnsubscribeReason(
    @SerializedName("id")
    val id: String,
    @SerializedName("value")
    val value: String
)
