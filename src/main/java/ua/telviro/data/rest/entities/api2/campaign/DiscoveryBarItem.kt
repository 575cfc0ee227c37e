/*
 * One discovery bar entry of text fields; only the static icon is nullable.
 */
package ua.telviro.data.rest.entities.api2.campaign

import com.google.gson.annotations.SerializedName

data class DiscoveryBarItem(
    val label: String,
    val landing: String,
    val url: String,
    val icon: String,
    @SerializedName("icon-static")
    val icon_static: String?
)
