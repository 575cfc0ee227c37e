/*
 * Holds nullable sms, email and default flags, where Gson names defaultValue "default".
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName

data class CardSettingsBody(
    var sms: Boolean?,
    var email: Boolean?,
    @SerializedName("default") var defaultValue: Boolean?
)
