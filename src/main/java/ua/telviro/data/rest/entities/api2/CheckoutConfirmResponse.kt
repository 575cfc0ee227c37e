/*
 * Holds the reply to a checkout confirmation: a result string, orders, cards and message and phone
 * text.
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

@Parcel
data class CheckoutConfirmResponse(
    @JvmField var result: String? = null,
    @JvmField var orders: List<CheckoutOrder>? = null,
    @JvmField var card: List<CheckoutCard>? = null,
    @SerializedName(value = "txt-key") @JvmField var messageText: String? = null,
    @SerializedName(value = "bnpl-contract-phone") @JvmField var bnplСontractPhone: String? = null,
)
