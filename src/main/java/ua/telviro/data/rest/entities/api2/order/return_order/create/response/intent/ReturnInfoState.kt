/*
 * A Gson enum whose single constant maps the string "return_cancelled".
 */
package ua.telviro.data.rest.entities.api2.order.return_order.create.response.intent

import com.google.gson.annotations.SerializedName

enum class ReturnInfoState {
    @SerializedName("return_cancelled")
    RETURN_CANCELLED,
}
