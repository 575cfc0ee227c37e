/*
 * Gson model for a BNPL payment hint whose title, subtitle and image fields may all be null.
 */
package ua.telviro.data.rest.entities.api2.checkout.bnpl

import com.google.gson.annotations.SerializedName

data class BnplPaymentHint(
    @SerializedName("bnpl-image")
    val bnplImage: String?,
    @SerializedName("bnpl-subtitle")
    val bnplSubtitle: String?,
    @SerializedName("bnpl-title")
    val bnplTitle: String?,
)
