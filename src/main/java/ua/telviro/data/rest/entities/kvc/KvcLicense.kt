/*
 * Gson model holding one license text under JSON key "text".
 */
package ua.telviro.data.rest.entities.kvc

import com.google.gson.annotations.SerializedName

data class KvcLicense(
    @SerializedName("text") val text: String
)
