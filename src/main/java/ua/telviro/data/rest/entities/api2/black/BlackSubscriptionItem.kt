/*
 * One Gson-decoded subscription record; created and next-charge arrive as unparsed strings, and
 * price as an Int.
 */
package ua.telviro.data.rest.entities.api2.black

import com.google.gson.annotations.SerializedName

data class BlackSubscriptionItem(

    @SerializedName("active")
    val active: Boolean,
    @SerializedName("created")
    val created: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("next-charge")
    val nextCharge: String,
    @SerializedName("price")
    val price: Int,
    @SerializedName("type")
    val type: String
)
