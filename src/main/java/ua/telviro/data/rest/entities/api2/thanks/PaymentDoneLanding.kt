/*
 * Top-level landing payload: a delivery date string and a list of sections, both optional.
 */
package ua.telviro.data.rest.entities.api2.thanks

import com.google.gson.annotations.SerializedName

data class PaymentDoneLanding(
        @SerializedName("delivery-date")
        val deliveryDate: String?,

        @SerializedName("sections")
        val sections: List<BasePaymentDoneLandingSection>?
)
