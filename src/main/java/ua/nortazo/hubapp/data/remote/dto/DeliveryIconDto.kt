/*
 * Holds DeliveryDto's icon as optional svg and png strings, both null by default.
 */
package ua.nortazo.hubapp.data.remote.dto

import com.google.gson.annotations.SerializedName

data class DeliveryIconDto(
    @SerializedName("svg") val svg: String? = null,
    @SerializedName("png") val png: String? = null,
)
