/*
 * Gson reads one payment plan from payment_uah, payment_period and payment_num_of_payments; each
 * absent key gives null.
 */
package ua.telviro.data.rest.entities.api2.product.sections.summary

import com.google.gson.annotations.SerializedName

data class BnplPaymentInfo(
    @SerializedName("payment_uah") val paymentUah: Int?,
    @SerializedName("payment_period") val paymentPeriod: String?,
    @SerializedName("payment_num_of_payments") val paymentNumOfPayments: Int?
)
