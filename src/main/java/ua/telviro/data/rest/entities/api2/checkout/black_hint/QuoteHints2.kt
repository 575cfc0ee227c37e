/*
 * Groups the delivery hint, the payment hint and a list of confirmation hints, each of them
 * optional. Gson maps the hyphenated keys, and Parceler builds the object through its constructor.
 */
package ua.telviro.data.rest.entities.api2.checkout.black_hint

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel(Parcel.Serialization.BEAN)
data class QuoteHints2 @ParcelConstructor constructor(
    @SerializedName("delivery-hint")
    val deliveryHint: CheckoutHint?,
    @SerializedName("payment-hint")
    val paymentHint: CheckoutHint?,
    @SerializedName("confirmation-hints")
    val confirmationHints: ArrayList<CheckoutHint>?
)
