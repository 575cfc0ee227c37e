/*
 * Gson maps the lowercase strings visa and mastercard onto these card-type constants.
 */
package ua.telviro.data.rest.entities.api2.bank

import com.google.gson.annotations.SerializedName

enum class BankCardTypeEnum {
    @SerializedName("visa")
    VISA,
    @SerializedName("mastercard")
    MASTERCARD
}
