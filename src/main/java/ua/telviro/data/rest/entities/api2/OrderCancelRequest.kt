/*
 * Request body carrying a tracker code, sent as tracker-code, and a reason.
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName

data class OrderCancelRequest(
    @SerializedName("tracker-code")
    val trackerCode: String?,
    val reason: String?
)
