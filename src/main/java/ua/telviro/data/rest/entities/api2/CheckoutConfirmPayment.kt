/*
 * Carries the payment choices of a checkout confirmation, mapped to and from JSON by Gson.
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName

data class CheckoutConfirmPayment(
    @JvmField var bonuses: List<Int>? = null,
    @JvmField var method: Payment.PaymentMethod? = null,
    var pa: Boolean? = null,
    @JvmField var card: Int? = null,
    var options: HashMap<String, String>? = null,
    @SerializedName(value = "selected-bnpl-code") var selectedBnplCode: String? = null
)
