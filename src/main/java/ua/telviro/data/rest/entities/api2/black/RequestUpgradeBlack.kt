/*
 * Request body carrying one target string under the JSON key redirect-to.
 */
package ua.telviro.data.rest.entities.api2.black

import com.google.gson.annotations.SerializedName

data class RequestUpgradeBlack(
    @SerializedName("redirect-to") val redirectTo: String
)
