/*
 * Gson maps the JSON key "return", a Kotlin keyword, onto return_info.
 */
package ua.telviro.data.rest.entities.api2.order.return_order.create.response.intent

import com.google.gson.annotations.SerializedName

data class ReturnInfoResponse(
    @SerializedName("return")
    val return_info: ReturnInfo
)
