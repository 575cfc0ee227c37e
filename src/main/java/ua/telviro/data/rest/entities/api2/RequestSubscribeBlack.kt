/*
 * Request body carrying one subscription type, which Gson writes by its serialized name, so
 * BLACK_TRY is sent as black-try.
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName

data class RequestSubscribeBlack(
        var item: SubscribeType?
) {
    enum class SubscribeType {
        @SerializedName("black-monthly")
        BLACK_MONTHLY,
        @SerializedName("black")
        BLACK,
        @SerializedName("black-try")
        BLACK_TRY,
    }
}
