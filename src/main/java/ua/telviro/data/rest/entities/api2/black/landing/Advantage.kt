/*
 * Gson-mapped entry with name, caption, string list and icon, all nullable and null by default;
 * JSON key mobile-icon fills mobileIcon.
 */
package ua.telviro.data.rest.entities.api2.black.landing

import com.google.gson.annotations.SerializedName

data class Advantage(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("caption")
    var caption: String? = null,
    @SerializedName("items")
    var items: List<String>? = null,
    @SerializedName("mobile-icon")
    var mobileIcon: String? = null
)
