/*
 * Friend-invite content: condition strings plus the info, referral and additional-info sections,
 * parsed by Gson.
 */
package ua.telviro.data.rest.entities.api2.friend

import com.google.gson.annotations.SerializedName

data class FriendInvite(
    @SerializedName("additional-info") val additionalInfo: AdditionalInfo,
    val conditions: List<String>,
    val info: Info,
    val referral: Referral
)
