/*
 * Gson cancel payload whose reason id is a String under the key unsubscribe-reason.
 */
package ua.telviro.data.rest.entities.api2.black

import com.google.gson.annotations.SerializedName

data class CancelSubscriptionInfo(

    @SerializedName("is-active")
    val isActive: Boolean,
    @SerializedName("unsubscribe-reason")
    val unsubscribeReasonId: String
)
