/*
 * Maps the tracking step strings "done", "next" and "future" to constants for Gson.
 */
package ua.telviro.data.rest.entities.api2.order.return_order.create.response.intent

import com.google.gson.annotations.SerializedName

enum class ReturnTrackingStatus {
    @SerializedName("done")
    DONE,

    @SerializedName("next")
    NEXT,

    @SerializedName("future")
    FUTURE,
}
