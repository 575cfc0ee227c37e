/*
 * Card-binding status that Gson reads from the lowercase strings ok, processing or declined.
 */
package ua.telviro.data.rest.entities.api2.bank

import com.google.gson.annotations.SerializedName

enum class BindCardStatusEnum {
    @SerializedName("ok")
    OK,
    @SerializedName("processing")
    PROCESSING,
    @SerializedName("declined")
    DECLINED
}
