/*
 * Gson response holding subscription items and unsubscribe reasons; @SerializedName maps the
 * hyphenated key.
 */
package ua.telviro.data.rest.entities.api2.black

import com.google.gson.annotations.SerializedName

data class BlackSubscriptionInfo(

    @SerializedName("items")
    val items: List<BlackSubscriptionItem>,
    @SerializedName("unsubscribe-reason")
    val unsubscribeReason: List<UnsubscribeReason>
)
