/*
 * Maps a return's status strings to constants for Gson: created, cancelled, sent, delivered,
 * accepted, refunded and done. Gson's enum adapter turns any other string into null.
 */
package ua.telviro.data.rest.entities.api2.order.return_order.create.response.intent

import com.google.gson.annotations.SerializedName

enum class ReturnInfoStatus {
    @SerializedName("return_created")
    RETURN_CREATED,

    @SerializedName("return_cancelled")
    RETURN_CANCELLED,

    @SerializedName("return_sent")
    RETURN_SENT,

    @SerializedName("return_delivered")
    RETURN_DELIVERED,

    @SerializedName("return_accepted")
    RETURN_ACCEPTED,

    @SerializedName("return_refunded")
    RETURN_REFUNDED,

    @SerializedName("done")
    DONE,
}
