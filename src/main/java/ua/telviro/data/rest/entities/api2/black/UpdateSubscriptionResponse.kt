/*
 * Gson-mapped response carrying a list of BlackSubscriptionItem entries plus a result string.
 */
package ua.telviro.data.rest.entities.api2.black

import com.google.gson.annotations.SerializedName

data class UpdateSubscriptionResponse(
    @SerializedName("items")
    val items: List<BlackSubscriptionItem>,
    @SerializedName("result")
    val result: String
)
