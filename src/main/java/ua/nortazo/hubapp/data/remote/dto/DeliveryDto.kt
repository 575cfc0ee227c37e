/*
 * Every delivery field is nullable, so Gson leaves missing keys null; icon nests a
 * DeliveryIconDto, and black_used maps to blackUsed.
 */
package ua.nortazo.hubapp.data.remote.dto

import com.google.gson.annotations.SerializedName

data class DeliveryDto(
    @SerializedName("type") val type: String?, @SerializedName("address") val address: String?,
    @SerializedName("ttn") val ttn: String?, @SerializedName("cost") val cost: Double?, @SerializedName("black_used") val blackUsed: Boolean?,
    @SerializedName("icon") val icon: DeliveryIconDto? = null
)
