/*
 * Wraps a ReturnInfo read from the JSON key "return", which is a Kotlin keyword, so the property
 * is named returnInfo instead.
 */
package ua.telviro.data.rest.entities.api2.order.return_order.cancel

import com.google.gson.annotations.SerializedName
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.intent.ReturnInfo

data class CancelReturnIntent(
    @SerializedName("return")
        val returnInfo: ReturnInfo
)
