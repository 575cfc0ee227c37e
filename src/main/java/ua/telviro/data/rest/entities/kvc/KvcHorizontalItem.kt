/*
 * Gson model of one horizontal-list entry with non-null icon and title and nullable subtitle and
 * badge.
 */
package ua.telviro.data.rest.entities.kvc

import com.google.gson.annotations.SerializedName

data class KvcHorizontalItem(
    @SerializedName("icon") val icon: String,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("badge") val badge: String?
)
