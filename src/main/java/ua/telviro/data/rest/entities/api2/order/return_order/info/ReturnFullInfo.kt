/*
 * Wraps the returns list that Gson reads from the "returns" key, which is null when that key is
 * missing.
 */
package ua.telviro.data.rest.entities.api2.order.return_order.info

import com.google.gson.annotations.SerializedName
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.intent.ReturnInfo

data class ReturnFullInfo(
    @SerializedName("returns")
    val returnsList: ArrayList<ReturnInfo>?
)
