/*
 * A partner entry that Gson fills from the JSON keys name, tag and logo.
 */
package ua.telviro.data.rest.entities.kvc

import com.google.gson.annotations.SerializedName

data class KvcPartner(
    @SerializedName("name") val name: String,
    @SerializedName("tag") val tag: String,
    @SerializedName("logo") val logo: String
)
