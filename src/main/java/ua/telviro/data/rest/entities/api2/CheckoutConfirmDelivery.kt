/*
 * Carries the delivery details of a checkout confirmation for Gson.
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so Kotlin also emits a no-argument constructor.
 */
data class CheckoutConfirmDelivery(
    @JvmField var address: CheckoutConfirmAddress? = null,
    @JvmField var subtype: String? = null,
    @SerializedName(value = "address-id") @JvmField var addressId: Int? = null
)
